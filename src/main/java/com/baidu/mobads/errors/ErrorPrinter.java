/*
 * Formats an error code, message and detail into one string and writes it to the injected logger
 * at error level. Both printErrorMessage overloads go through buildMessage; the XAdErrorCode form
 * first passes through genCompleteErrorMessage, which turns the code into text. getMessage reads a
 * parameter map and returns non-null text. It prefers an error-code entry, formatted by the SDK
 * facade's error-code helper rather than this instance, over a plain message entry.
 */
package com.baidu.mobads.errors;

import android.text.TextUtils;

import com.baidu.mobads.interfaces.error.IXAdErrorCode;
import com.baidu.mobads.interfaces.error.XAdErrorCode;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.util.Map;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class ErrorPrinter
  implements IXAdErrorCode
{
  /**
   * Set once by the constructor, which does not check it; passing null makes every print method
   * throw NullPointerException.
   */
  protected final IXAdLogger logger;
  
  public ErrorPrinter(IXAdLogger logger)
  {
    this.logger = logger;
  }
  
  @Override
  public void printErrorMessage(XAdErrorCode errorCode, String detail)
  {
    this.logger.e(genCompleteErrorMessage(errorCode, detail));
  }
  
  @Override
  public void printErrorMessage(String code, String message, String detail)
  {
    this.logger.e(buildMessage(code, message, detail));
  }
  
  @Override
  public String genCompleteErrorMessage(XAdErrorCode errorCode, String detail)
  {
    // A null code gives an empty string, so printErrorMessage logs an empty line instead of
    // failing.
    if (errorCode == null) {
      return "";
    }
    // String concatenation turns whatever getCode returns into text before it is formatted.
    String codeText = "" + errorCode.getCode();
    String message = errorCode.getMessage();
    return buildMessage(codeText, message, detail);
  }
  
  public String buildMessage(String code, String message, String detail)
  {
    StringBuilder builder = new StringBuilder();
    // Each part is added, wrapped between two decrypted strings, only when it is neither null nor
    // empty; if all three are empty the result is "".
    if (!TextUtils.isEmpty(code))
    {
      builder.append(StringCrypto.decryptString(""));
      builder.append(code);
      builder.append(StringCrypto.decryptString(""));
    }
    if (!TextUtils.isEmpty(message))
    {
      builder.append(StringCrypto.decryptString(""));
      builder.append(message);
      builder.append(StringCrypto.decryptString(""));
    }
    if (!TextUtils.isEmpty(detail))
    {
      builder.append(StringCrypto.decryptString(""));
      builder.append(detail);
      builder.append(StringCrypto.decryptString(""));
    }
    return builder.toString();
  }
  
  @Override
  public String getMessage(Map<String, Object> params)
  {
    String message = "";
    try
    {
      if (params != null) {
        // When the error-code key is present it wins, and the message key is not consulted.
        if (params.containsKey(StringCrypto.decryptString("")))
        {
          // A value of another type throws ClassCastException here, which the catch below handles.
          XAdErrorCode errorCode = (XAdErrorCode)params.get(StringCrypto.decryptString(""));
          IXAdErrorCode errorCodeHelper = XAdSDKFoundationFacade.getInstance().getErrorCode();
          message = errorCodeHelper.genCompleteErrorMessage(errorCode, "");
        }
        else
        {
          boolean hasMessage = params.containsKey(StringCrypto.decryptString(""));
          if (hasMessage) {
            message = (String)params.get(StringCrypto.decryptString(""));
          }
        }
      }
    }
    catch (Exception e)
    {
      message = "";
      // Any failure resets the result to "" after reporting the exception.
      ErrorReporter2.report(e);
    }
    // A null map value or helper result is turned into "", so callers never receive null.
    if (message == null) {
      message = "";
    }
    return message;
  }
}
