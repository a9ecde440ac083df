/*
 * Reads an XML file with Android's pull parser and collects, for each start tag whose name matches
 * a decrypted tag name, one attribute value as the key and the element's text as the value. A
 * missing file gives an empty map, while any parse or I/O failure gives null.
 */
package app.download.ipc;

import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class XmlMapParser {


    public static Map<String, String> parseXmlFile(File file) {
        Map<String, String> map = new HashMap<String, String>();

        if (file == null || !file.exists()) {
            return map;
        }

        try {
            FileInputStream fin = new FileInputStream(file);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(fin, StringCrypto.decryptString(""));
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();

                        if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                            String name = parser.getAttributeValue(null, StringCrypto.decryptString(""));
                            // nextText moves the parser to the element's end tag, so the following
                            // next() continues after this element; a later tag with the same
                            // attribute value replaces the earlier map entry.
                            String val = parser.nextText();
                            map.put(name, val);
                        }

                        break;

                    default:
                        break;
                }

                eventType = parser.next();
            }

        } catch (Exception e) {
            ErrorReporter2.logException(e);
            return null;
        }

        return map;
    }

}
