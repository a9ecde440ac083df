// Stand-in for the vivo push SDK type com.vivo.push.model.InsideNotificationItem (not served here): only the members this tree calls.
package com.vivo.push.model;

public class InsideNotificationItem {
}
