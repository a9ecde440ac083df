package com.huawei.hms.support.api.push.util;

import android.content.Context;

import com.huawei.hms.support.log.Logger;

import java.lang.reflect.Field;

import app.download.ipc.StringCrypto;

public class ResourceUtils 
{
	/**
	 * Get resources from the resource file name and resource type resource ID
	 * @param cxt The application context
	 * @param resType Type of resource
	 * @param resName The name of the resource
	 * @return The resource ID, when error occurs returns 0.
	 */
	public static int getResourceId(Context cxt,String resType,String resName)
	{
		int id = 0;
		try
		{
			
			id = cxt.getResources().getIdentifier(resName, resType, cxt.getPackageName());

			if (id == 0){
				Field f = Class.forName(cxt.getPackageName() + StringCrypto.decryptString("") + resType).getField(resName);
				String idval = f.get(f.getName()).toString();
				id = Integer.parseInt(idval);
			}
			
			if (id == 0){
				Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resType + StringCrypto.decryptString("") + resName + StringCrypto.decryptString("") + id);
			}
		}
		catch (ClassNotFoundException e)
		{
			Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resType + StringCrypto.decryptString("") + resName, e);
		}catch (NoSuchFieldException e) 
		{
			Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resType + StringCrypto.decryptString("") + resName, e);
		}catch (NumberFormatException e) 
		{
			Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resType + StringCrypto.decryptString("") + resName, e);
		}
		catch (IllegalAccessException e) 
		{
			Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resType + StringCrypto.decryptString("") + resName, e);
		} catch (IllegalArgumentException e) 
		{
			Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resType + StringCrypto.decryptString("") + resName, e);
		}

		return id;
	}
	
	
	/**
	 * Gets the resource id of the given name with the first fixed resource type
	 * @param cxt The application context
	 * @param resName The name of the resource
	 * @return The resource ID, when error occurs returns 0.
	 */
	public static int getResourceIdByName(Context cxt, String resName) 
	{
		return getResourceId(cxt,StringCrypto.decryptString(""),resName);
	}
	
	/**
	 * Gets the resource id of the given name with the second fixed resource type
	 * @param cxt The application context
	 * @param resName The name of the resource
	 * @return The resource ID, when error occurs returns 0.
	 */
	public static int getResourceIdByType(Context cxt, String resName) 
	{
		return getResourceId(cxt,StringCrypto.decryptString(""),resName);
	} 
	
}
