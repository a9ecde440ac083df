// Stand-in for the Alibaba awcn network SDK type anet.channel.session.SessionConnector (not served here): only the members this tree calls. No connection is made: connect() answers "no network".
package anet.channel.session;

import anet.channel.request.Request;
import anet.channel.util.ErrorConstant;

public class SessionConnector {

    public static class ConnResult {
        public int code;
        public Object connection;

        ConnResult(int code) {
            this.code = code;
        }
    }

    public static ConnResult connect(Request request, Object session) {
        return new ConnResult(ErrorConstant.ERROR_NO_NETWORK);
    }
}
