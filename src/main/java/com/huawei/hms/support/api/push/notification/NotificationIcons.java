/*
 * Chooses the small and large icons for push notifications. applySmallIcon is the entry point for
 * small icons. When shouldUseAppIcon holds, it asks createAppIcon for an Icon built from the
 * package named by the message title. Otherwise, or when that Icon is null, it uses
 * getSmallIconResId, which tries the app's own icon, then a resource found by name, then the
 * platform default. getLargeIconBitmap treats the message's action URL as a drawable name,
 * resolves it first through readIntFieldFromClass and then through Resources.getIdentifier, and
 * decodes it to a Bitmap. Lookup failures are logged and become 0 or null.
 */
package com.huawei.hms.support.api.push.notification;

import android.R;
import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.util.PackageUtils;
import com.huawei.hms.support.api.push.service.device.rom.RomVersion;
import com.huawei.hms.support.log.Logger;

import app.download.ipc.StringCrypto;

public class NotificationIcons {
    /**
     * Reads the public int field fieldName from a class whose simple name is typeName. It first
     * searches the public member classes of the class named by the package name plus a decoded
     * suffix, then loads a class named from the package name, a decoded separator and typeName. A
     * missing class or field, a denied access or a too-short name is logged, and the method
     * returns 0.
     */
    public static int readIntFieldFromClass(Context ctx, String fieldName, String typeName, Object objInstance) {
        int resId = 0;
        try {
            String basePackage = ctx.getPackageName() + StringCrypto.decryptString("");
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + basePackage + StringCrypto.decryptString("") + typeName);
            Class<?>[] classes = Class.forName(basePackage).getClasses();
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + classes.length);
            Class<?> cls = null;
            for (int i = 0; i < classes.length; i++) {
                Class<?> candidate = classes[i];
                // Cuts off the base name and one separator character. For base com.x.Outer and
                // member com.x.Outer$Inner, the result is Inner. A name shorter than that throws
                // IndexOutOfBoundsException, which is caught below.
                String simpleClassName = candidate.getName().substring(basePackage.length() + 1);
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + simpleClassName + StringCrypto.decryptString("") + candidate.getName());
                // The first matching member class wins, and the loop stops there.
                if (typeName.equals(simpleClassName)) {
                    cls = candidate;
                    break;
                }
            }
            if (cls != null) {
                // objInstance is only the receiver for Field.getInt, and a static field ignores
                // it.
                resId = cls.getField(fieldName).getInt(objInstance);
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resId);
            } else {
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

                String packageName = ctx.getPackageName();
                String fallbackClassName = packageName + StringCrypto.decryptString("") + typeName;
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fallbackClassName + StringCrypto.decryptString("") + typeName);

                resId = Class.forName(fallbackClassName).getField(fieldName).getInt(objInstance);
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + resId);
            }
        } catch (ClassNotFoundException e) {
            Logger.exception(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } catch (NoSuchFieldException e) {
            Logger.exception(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } catch (IllegalAccessException e) {
            Logger.exception(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } catch (IllegalArgumentException e) {
            Logger.exception(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        } catch (IndexOutOfBoundsException e) {
            Logger.exception(StringCrypto.decryptString(""), StringCrypto.decryptString(""), e);
        }
        // resId is assigned only after a successful getInt, so every caught exception leaves it at
        // 0.
        return resId;
    }

    /**
     * Returns 0 only when context or msg is null. msg is otherwise unused. Any other call yields a
     * non-zero id from the first source that is set: the application icon, then a getIdentifier
     * lookup with decoded name, type and package, then android.R.drawable.sym_def_app_icon.
     */
    public static int getSmallIconResId(Context context, PushMessageConfig msg) {
        //规范small icon的设置
        if (context == null || msg == null) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return 0;
        }
        int icon = context.getApplicationInfo().icon;
        if (icon == 0) {
            icon = context.getResources().getIdentifier(StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            if (icon == 0) {
                icon = android.R.drawable.sym_def_app_icon;
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
        return icon;
    }

    /**
     * Returns a large icon Bitmap or null. If the action URL is non-empty and differs from the
     * content's string form, it is looked up as a drawable name. For example, the URL ic_big with
     * the content hello is looked up, and a non-zero id is decoded. Below API level 11, the title
     * is used as a package name to take that package's application icon.
     */
    public static Bitmap getLargeIconBitmap(Context ctx, PushMessageConfig msg) {
        if (ctx == null || msg == null) {
            return null;
        }
        int iconR = 0;
        Bitmap bmp = null;
        try {
            if (msg.getActionUrl() != null && msg.getActionUrl().length() > 0) {
                // Concatenating with "" turns a null content into "null", so the comparison itself
                // never throws on a null content.
                if (!msg.getActionUrl().equals("" + msg.getMsgContent())) {
                    // An android.R.drawable instance is passed only as the receiver for
                    // Field.getInt.
                    iconR = readIntFieldFromClass(ctx, msg.getActionUrl(), StringCrypto.decryptString(""), new R.drawable());
                    if (iconR == 0) {
                        iconR = ctx.getResources().getIdentifier(msg.getActionUrl(), StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                    Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + msg.getActionUrl() + StringCrypto.decryptString("") + iconR);
                }

                if (iconR != 0) {
                    // decodeResource returns null when the resource is not a decodable image. bmp
                    // then stays null.
                    bmp = BitmapFactory.decodeResource(ctx.getResources(), iconR);
                }
            }

            // below version level 11 fall back to the application icon of the given package
            if (RomVersion.getApiLevel() < 11) {

                // This runs only when nothing was decoded and the title differs from a decoded
                // constant. The cast to BitmapDrawable throws ClassCastException for any other
                // drawable type, and the generic catch below handles it.
                if (bmp == null && !StringCrypto.decryptString("").equals(msg.getMsgTitle())) {
                    Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + msg.getMsgTitle());
                    bmp = ((BitmapDrawable) ctx.getPackageManager().getApplicationIcon(msg.getMsgTitle())).getBitmap();
                }
            } else {
                Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name lands here, and bmp stays null.
            Logger.exception(StringCrypto.decryptString(""), e.toString(), e);
        } catch (Exception e) {
            Logger.exception(StringCrypto.decryptString(""), e.toString(), e);
        }
        return bmp;
    }

    /**
     * Builds an Icon from the icon resource of the installed package named by the message title.
     * Icon exists only from API 23, so older platforms, null input and unknown packages all return
     * null.
     */
    @TargetApi(23)
    public static Icon createAppIcon(Context ctx, PushMessageConfig msg) {
        if (ctx == null || msg == null) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }

        PackageManager pm = ctx.getPackageManager();
        Icon smallIcon = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(msg.getMsgTitle(), 0);
            smallIcon = Icon.createWithResource(msg.getMsgTitle(), info.icon);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.error(StringCrypto.decryptString(""), e.toString());
        } catch (Exception e) {
            Logger.exception(StringCrypto.decryptString(""), e.toString(), e);
        }
        return smallIcon;
    }

    /**
     * vo must be non-null. This is true only when the title differs from a decoded constant, the
     * platform is API 23 or later, and this package passes either PackageUtils check.
     */
    private static boolean shouldUseAppIcon(Context ctx, PushMessageConfig vo) {
        return !StringCrypto.decryptString("").equals(vo.getMsgTitle())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && (PackageUtils.isMainApp(ctx) || PackageUtils.isMainAppPackage(ctx));
    }

    /**
     * 设置小图标
     */
    @TargetApi(23)
    public static void applySmallIcon(Context context, Notification.Builder builder, PushMessageConfig vo) {
        if (context == null || builder == null || vo == null) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }

        // on API 23+ prefer the icon of the given package, otherwise use the resource id
        if (shouldUseAppIcon(context, vo)) {
            Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + vo.getMsgTitle());
            Icon icon = createAppIcon(context, vo);
            if (icon != null) {
                builder.setSmallIcon(icon);
            } else {
                // When createAppIcon returns null, the resource id is used instead. Because
                // context and vo are non-null here, the builder always receives a non-zero small
                // icon id.
                builder.setSmallIcon(getSmallIconResId(context, vo));
            }
        } else {
            builder.setSmallIcon(getSmallIconResId(context, vo));
        }
    }

}
