package com.bytedance.sdk.openadsdk.i;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.m;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download.ipc.StringCrypto;

public class r {
    private static volatile r c;
    private Map<String, String> a;
    private volatile boolean b;

    private r() {
        this.b = false;
        this.b();
    }

    public static String a(String input) {
        try {
            if ((input != null) && (input.startsWith(StringCrypto.decryptString("")))) {
                if ((input.contains(StringCrypto.decryptString("")))) {
                    String prefix = input.split(StringCrypto.decryptString(""))[0];
                    try {
                        int trailing = prefix.endsWith(StringCrypto.decryptString("")) ? 1 : 0;
                        if (trailing != 0) {
                            input = prefix.substring(0, prefix.length() - 1);
                        } else {
                            input = prefix;
                        }
                    } catch (Throwable e) {
                        input = prefix;
                    }
                }
            }
        } catch (Throwable e) {
        }
        return r.a().b(input);
    }

    static r a() {
        if (c == null) {
            synchronized (r.class) {
                if (c == null) {
                    c = new r();
                }
            }
        }

        return c;
    }

    public final String b(String originalUrl) {
        if (TextUtils.isEmpty(originalUrl)) {
            return null;
        } else {
            String lookupKey = e(originalUrl);
            return !TextUtils.isEmpty(lookupKey) ? c(lookupKey) : null;
        }
    }

    private static String c(String value) {
        int slashIdx = value.indexOf('/');
        int semicolonIdx = value.indexOf(';');
        if (slashIdx < 0) {
            return null;
        } else {
            String type = value.substring(0, slashIdx).trim().toLowerCase(Locale.ENGLISH);
            if (!d(type)) {
                return null;
            } else {
                String subtype;
                if (semicolonIdx < 0) {
                    subtype = value.substring(slashIdx + 1);
                } else {
                    subtype = value.substring(slashIdx + 1, semicolonIdx);
                }

                subtype = subtype.trim().toLowerCase(Locale.ENGLISH);
                if (!d(subtype)) {
                    return null;
                } else {
                    StringBuilder builder = new StringBuilder(type.length() + subtype.length() + 1);
                    builder.append(type).append('/').append(subtype);
                    return builder.toString();
                }
            }
        }
    }

    private static boolean a(char ch) {
        return ch > ' ' && ch < 127 && StringCrypto.decryptString("").indexOf(ch) < 0;
    }

    private static boolean d(String token) {
        int length = token.length();
        if (length == 0) {
            return false;
        }

        for (int i = 0; i < length; ++i) {
            if (!a(token.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    private String e(String originalUrl) {
        String domainSuffix = f(originalUrl);
        if (domainSuffix.isEmpty()) {
            return null;
        } else {
            this.b();
            if (this.a != null && !this.a.isEmpty()) {
                // Try successively shorter suffixes until one is found in the table.
                String lookupResult;
                do {
                    lookupResult = this.a.get(domainSuffix);
                    if (lookupResult == null) {
                        domainSuffix = f(domainSuffix);
                    }
                } while(lookupResult == null && !domainSuffix.isEmpty());

                return lookupResult;
            } else {
                return null;
            }
        }
    }

    private static String f(String value) {
        String rest = "";
        if (value != null && !value.isEmpty()) {
            int dotIdx = value.indexOf('.');
            if (dotIdx >= 0 && dotIdx < value.length() - 1) {
                rest = value.substring(dotIdx + 1);
            }

            return rest;
        } else {
            return rest;
        }
    }

    private void b() {
        if (!this.b) {
            synchronized(this) {
                if (!this.b) {
                    List<String> rawLines = AccessController.doPrivileged(new PrivilegedAction<List<String>>() {
                        public List<String> run() {
                            InputStream assetStream = null;
                            BufferedReader reader = null;

                            try {
                                List<String> lineBuffer = new ArrayList<>();
                                assetStream = m.a().getAssets().open(StringCrypto.decryptString(""));
                                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetStream));
                                reader = bufferedReader;

                                String currentLine;
                                while((currentLine = bufferedReader.readLine()) != null) {
                                    if (!TextUtils.isEmpty(currentLine)) {
                                        lineBuffer.add(currentLine);
                                    }
                                }

                                return lineBuffer;
                            } catch (Throwable e) {
                                return Collections.emptyList();
                            } finally {
                                if (assetStream != null) {
                                    try {
                                        assetStream.close();
                                    } catch (Throwable closeEx) {
                                    }
                                }

                                if (reader != null) {
                                    try {
                                        reader.close();
                                    } catch (Throwable closeEx) {
                                    }
                                }

                            }
                        }
                    });
                    this.a = new HashMap<>(rawLines.size());
                    String lineBuffer = "";

                    // A line ending with the continuation marker is joined with the next one.
                    String word;
                    for(Iterator<String> lineIterator = rawLines.iterator(); lineIterator.hasNext(); ) {
                        String line = (String)lineIterator.next();
                        word = lineBuffer + line;
                        int continueFlag = word.endsWith(StringCrypto.decryptString("")) ? 1 : 0;
                        if (continueFlag != 0) {
                            lineBuffer = word.substring(0, word.length() - 1);
                        } else {
                            this.g(word);
                            lineBuffer = "";
                        }
                    }

                    if (!lineBuffer.isEmpty()) {
                        this.g(lineBuffer);
                    }

                    this.b = true;
                }
            }
        }

    }

    private void g(String line) {
        String trimmedLine = line.trim();
        if (!trimmedLine.isEmpty()) {
            if (trimmedLine.charAt(0) != '#') {
                String cleanedLine = trimmedLine.replaceAll(StringCrypto.decryptString(""), "");
                int eqIdx = cleanedLine.indexOf('=');
                String[] suffixes;
                if (eqIdx > 0) {
                    String regex = StringCrypto.decryptString("");
                    String MimeType;
                    Matcher mimeMatcher = Pattern.compile(regex).matcher(cleanedLine);
                    if (mimeMatcher.find()) {
                        MimeType = mimeMatcher.group().substring(StringCrypto.decryptString("").length());
                        if (MimeType.charAt(0) == '"') {
                            MimeType = MimeType.substring(1, MimeType.length() - 1);
                        }
                        String pattern = StringCrypto.decryptString("");
                        Matcher suffixMatcher = Pattern.compile(pattern).matcher(cleanedLine);
                        if (suffixMatcher.find()) {
                            String suffixGroup = suffixMatcher.group().substring(StringCrypto.decryptString("").length());
                            if (suffixGroup.charAt(0) == '"') {
                                suffixGroup = suffixGroup.substring(1, suffixGroup.length() - 1);
                            }

                            suffixes = suffixGroup.split(StringCrypto.decryptString(""));
                            for(String suffixEntry : suffixes) {
                                this.a(suffixEntry, MimeType);
                            }
                        }

                    }
                } else {
                    // The first token is the value, the remaining tokens are its keys.
                    suffixes = cleanedLine.split(StringCrypto.decryptString(""));
                    for(int i = 1; i < suffixes.length; ++i) {
                        this.a(suffixes[i], suffixes[0]);
                    }
                }

            }
        }
    }

    private void a(String key, String value) {
        if (key != null && !key.isEmpty()) {
            if (value != null && !value.isEmpty()) {
                if (!this.a.containsKey(key)) {
                    this.a.put(key, value);
                }
            }
        }
    }
}
