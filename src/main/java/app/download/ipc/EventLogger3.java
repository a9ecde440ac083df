/*
 * Declares a logging contract: lifecycle calls (start, stop, flush, reset) around overloaded
 * logEvent, logValue, logTimedEvent and logError methods. Most overloads take either an int
 * priority with an optional Map and nullable strings, or an event name with a single typed value
 * or a Map.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

import java.util.Map;

public interface EventLogger3 {
	void logStart();
	/**
	 * Priority-first overloads mark event, topic and info as nullable, so implementations must
	 * accept null for each of them.
	 */
	void logEvent(int priority);
	void logEvent(int priority, Map kv);
	void logEvent(int priority, @Nullable String event, @Nullable String info);
	void logEvent(int priority, Map kv, @Nullable String topic, @Nullable String info);
	void logEvent(int priority, @Nullable String event);
	void logEvent(int priority, Map kv, @Nullable String topic);
	void logEvent(String kv);
	void logEvent(String event, boolean value);
	void logEvent(String event, float value);
	void logEvent(String event, double value);
	void logEvent(String event, long value);
	void logEvent(String event, int value);
	void logEvent(String event, String value);
	/**
	 * Name-first overloads carry one boolean, float, double, long, int, String or Map value,
	 * optionally under a second string.
	 */
	void logEvent(String event, String string, boolean kv);
	void logEvent(String event, String string, float value);
	void logEvent(String event, String string, double value);
	void logEvent(String event, String string, long value);
	void logEvent(String event, String string, int value);
	void logEvent(String event, String string, String kv);
	void logEvent(String event, Map kv);
	void logEvent(String event, String string, Map kv);
	void logValue(int priority, @Nullable String event, @Nullable String info);
	void logValue(int priority, Map kv, @Nullable String topic, @Nullable String info);
	void logValue(int priority, @Nullable String event);
	void logValue(int priority, Map kv, @Nullable String topic);
	void logValue(String kv);
	void logValue(String event, boolean value);
	void logValue(String event, float value);
	void logValue(String event, double value);
	void logValue(String event, long value);
	void logValue(String event, int value);
	void logValue(String event, String value);
	void logValue(String event, Map kv);
	void logTimedEvent(int priority, @Nullable String event, @Nullable String info);
	void logTimedEvent(int priority, Map kv, @Nullable String topic, @Nullable String info);
	void logTimedEvent(int priority, @Nullable String event);
	void logTimedEvent(int priority, Map kv, @Nullable String topic);
	void logTimedEvent(String event, Map KV);
	/**
	 * Lifecycle calls; the interface itself sets no required order between them.
	 */
	void logStop();
	void logFlush();
	void logReset();
	/**
	 * Errors take an int type in place of a priority, plus two nullable strings.
	 */
	void logError(int type, @Nullable String string1, @Nullable String string2);
	void logError(int type, Map KV, @Nullable String string1, @Nullable String string2);
}
