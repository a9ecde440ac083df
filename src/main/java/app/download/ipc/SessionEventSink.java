/*
 * Turns session, page and click calls into event objects and hands them to SessionTracker. Pause
 * and end are the exception: they are built by AnalyticsSession.factory, turned into maps and
 * written through SessionLog. Session start and restart events get their screen name after they
 * are appended, taken from the nearest ancestor in the event's parent chain that is not an ad.
 */
package app.download.ipc;

/**
 * {@link SessionEventSink} implementation of {@link EventSink}
 */

public final class SessionEventSink implements SessionSink {

    @Override
    public void sendSessionStart(String service) {
        ScreenView sessionEvent = new ScreenView();
        sessionEvent.setLabel(IdGenerator.generateId());
        sessionEvent.setActionType(EventType2.ActionType.SESSION_START);
        // The screen name is set only after append, from the parent chain as it stands at that
        // moment.
        SessionTracker.Companion.append(sessionEvent);
        sessionEvent.setScreenName(findReferrer(sessionEvent));
    }

    @Override
    public void sendSessionRestart(String service) {
        ScreenView sessionEvent = new ScreenView();
        sessionEvent.setLabel(IdGenerator.generateId());
        sessionEvent.setActionType(EventType2.ActionType.SESSION_RESTART);
        // Restart follows the same steps as start, differing only in action type.
        SessionTracker.Companion.append(sessionEvent);
        sessionEvent.setScreenName(findReferrer(sessionEvent));
    }


    @Override
    public void sendSessionPause(String name) {
        // Pause goes to SessionLog as a map, not through SessionTracker.
        SessionLog.log(
            StringDecoder.decode(""), AnalyticsSession.factory.createSession(
                EventType2.ActionType.SESSION_PAUSE, name
            ).toMap()
        );
    }

    @Override
    public void sendSessionEnd(String name) {
        SessionLog.log(StringDecoder.decode(""), AnalyticsSession.factory.createSession(EventType2.ActionType.SESSION_END, name).toMap());
    }

    @Override
    public void sendEvent(String name, String secondaryName, String value, String secondaryLabel) {
        // Records a page being shown; sendPageEvent below fills the same fields but marks the page
        // as hidden.
        PageEvent adView = new PageEvent();
        adView.setActionType(EventType2.ActionType.PAGE_SHOW);
        adView.setLabel(IdGenerator.generateId());
        adView.setName(name);
        adView.setSecondaryName(secondaryName);
        adView.setValue(value);
        adView.setSecondaryLabel(secondaryLabel);
        SessionTracker.Companion.append(adView);
    }

    @Override
    public void sendPageEvent(String name, String secondaryName, String value, String secondaryLabel) {
        PageEvent adView = new PageEvent();
        adView.setActionType(EventType2.ActionType.PAGE_HIDE);
        adView.setLabel(IdGenerator.generateId());
        adView.setName(name);
        adView.setValue(value);
        adView.setSecondaryName(secondaryName);
        adView.setSecondaryLabel(secondaryLabel);
        SessionTracker.Companion.append(adView);
    }

    @Override
    public void onClick(String name, String elementId, String elementName) {
        // No action type is set here, unlike page and session events.
        ClickEvent adClick = new ClickEvent();
        adClick.setName(name);
        adClick.setLabel(IdGenerator.generateId());
        adClick.setElementName(elementName);
        adClick.setElementId(elementId);
        SessionTracker.Companion.append(adClick);
    }

    // Name of the nearest ancestor that is not an ad event.
    private String findReferrer(BaseTrackEvent event) {
        BaseTrackEvent pageName = event.getParent();
        String refer = null;
        // For example, for the chain event, then AdEvent, then a page named "home", the result is
        // "home"; if every ancestor is an AdEvent or there is no parent, the result is null.
        for (; pageName != null; pageName = pageName.getParent()) {
            if (!isAdEvent(pageName)) {
                refer = pageName.getName();
                break;
            }
        }
        return refer;
    }

    private boolean isAdEvent(BaseTrackEvent event) {
        // instanceof alone already returns false for null, so the null check does not change the
        // result.
        return event != null && event instanceof AdEvent;
    }
}
