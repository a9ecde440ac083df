// Stand-in for the Alibaba awcn network SDK type anet.channel.strategy.utils.c (not served here): only the members this tree calls. Host-name checks.
package anet.channel.strategy.utils;

import java.util.regex.Pattern;

public class c {

    private static final Pattern HOST = Pattern.compile("^[A-Za-z0-9]([A-Za-z0-9\\-]{0,61}[A-Za-z0-9])?(\\.[A-Za-z0-9]([A-Za-z0-9\\-]{0,61}[A-Za-z0-9])?)*$");
    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");

    public static boolean a(String host) {
        return host != null && IPV4.matcher(host).matches();
    }

    /** A valid host name that is not an IP address. */
    public static boolean c(String host) {
        return host != null && host.length() <= 253 && HOST.matcher(host).matches() && !a(host);
    }
}
