/*
 * Loads an XML configuration and answers lookups from it: named fetch policies keyed by event
 * type, and an ordered list of regex rules that map a key to a priority and a value. getInstance
 * builds the single loader around EventTracker3.config and loads it at once. reload clears both
 * collections and calls load, which picks the text source and then runs parseRoot. parseRoot hands
 * each recognised section to its own sub-parser. getPolicy, getPriority and getValue only read the
 * collections filled during that pass, so they reflect the most recent reload.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

class ConfigLoader {
	/**
	 * Assigned once under the class lock in getInstance; volatile so the unlocked first check sees
	 * the published reference.
	 */
	private static volatile ConfigLoader ins;
	/**
	 * Element and attribute names matched against the XML: tagRule wraps fetch entries,
	 * tagPriority wraps priority items, and the attr names are read from each entry.
	 */
	private final static String tagRule = StringCrypto.decryptString("");
	private final static String tagPriority = StringCrypto.decryptString("");
	private final static String tagPriorityItem = StringCrypto.decryptString("");
	private final static String tagFetch = StringCrypto.decryptString("");
	private final static String attrKey = StringCrypto.decryptString("");
	private final static String attrPattern = StringCrypto.decryptString("");
	private final static String attrTimeout = StringCrypto.decryptString("");
	private final static String attrRetry = StringCrypto.decryptString("");
	private final static String attrPriority = StringCrypto.decryptString("");
	private final static String attrValue = StringCrypto.decryptString("");
	private final static String attrEnabled = StringCrypto.decryptString("");
	private final static String attrCount = StringCrypto.decryptString("");
	/**
	 * Key of the fallback policy that load requires and getPolicy falls back to; also the value
	 * given to rules without one and to keys no rule matches.
	 */
	private final static String defaultValue = StringCrypto.decryptString("");

	/**
	 * Keyed by policy name, so a later entry with the same name overwrites an earlier one.
	 */
	private Map<String, FetchPolicy> policies;
	private BaseRetryTask source;
	/**
	 * Kept in document order, so lookups return the first rule whose pattern matches.
	 */
	private ArrayList<Pair<String, PatternRule>> patternRules;

	private ConfigLoader(BaseRetryTask source) {
		this.source = source;
	}

	static ConfigLoader getInstance() {
		if (ins == null) {
			synchronized (ConfigLoader.class) {
				if (ins == null) {
					ins = new ConfigLoader(EventTracker3.config);
					ins.reload();
				}
			}
		}

		return ins;
	}

	/**
	 * One parsed fetch entry; the interval and retry values are stored in milliseconds, though the
	 * XML gives them in minutes.
	 */
	static class FetchPolicy {
		String name;
		long intervalMillis;
		long retryMillis;
		boolean enabled;
		long timeoutMillis;

		@Override
		public String toString() {
			// Divides interval and retry back by 60000 to print minutes, e.g. 300000 prints 5,
			// while timeoutMillis is printed as stored.
			return StringCrypto.decryptString("") + name
						+ StringCrypto.decryptString("") + intervalMillis / 60000
						+ StringCrypto.decryptString("") + retryMillis / 60000
						+ StringCrypto.decryptString("") + enabled
						+ StringCrypto.decryptString("") + timeoutMillis;
		}
	}

	static class PatternRule {
		String pattern;
		int priority;
		String value;
	}

	/**
	 * Walks the whole document and hands each section start tag to its sub-parser. The sub-parser
	 * consumes input up to that section's end tag, so this loop resumes after the section. If a
	 * section type appears twice, only the last one's result counts.
	 */
	private boolean parseRoot(XmlPullParser xmlPullParser) {
		boolean ret = true;
		boolean policiesOk = true;
		boolean rulesOk = true;
		boolean finish = false;

		while (!finish) {
			try {

				int type = xmlPullParser.next();
				if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
					if (EventTracker3.isDebug())
						Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + xmlPullParser.getName());

					if (tagRule.equals(xmlPullParser.getName())) {
						policiesOk = parseFetchPolicies(xmlPullParser);

					} else if (tagPriority.equals(xmlPullParser.getName())) {
						rulesOk = parsePatternRules(xmlPullParser);
					}
				}

				if (type == XmlPullParser.END_DOCUMENT) {
					finish = true;
				}

			} catch (XmlPullParserException | IOException e) {
				// A read or parse error stops the walk at once and makes the result false.
				ErrorReporter2.report(e);
				ret = false;
				break;
			}
		}

		return ret && policiesOk && rulesOk;
	}

	/**
	 * Returns true only when a non-empty source was read, parsing reported no errors and a default
	 * policy was found.
	 */
	private boolean load(BaseRetryTask retryRunnable) {
		boolean ret = true;
		InputStream inputStream = null;
		boolean streamValid = false;

		try {
			String config = retryRunnable.getContent();

			// Inline content takes precedence; the file path is used only when the content is null
			// or empty.
			if (!TextUtils.isEmpty(config)) {
				inputStream = new ByteArrayInputStream(config.getBytes(StringCrypto.decryptString("")));
				streamValid = true;

			} else {
				String fileName = retryRunnable.getFileName();
				File file = retryRunnable.getContext().getFileStreamPath(fileName);
				// Measured before the existence check. A missing file has length 0, so a config
				// read from the assets fallback still makes load return false.
				streamValid = file.length() != 0;
				if (file.exists()) {
					inputStream = new FileInputStream(file);
					if (EventTracker3.isDebug())
						Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + inputStream);
				} else {
					// Falls back to a bundled asset of the same name; a FileNotFoundException from
					// here is caught below.
					inputStream = retryRunnable.getContext().getAssets().open(fileName);
					if (EventTracker3.isDebug())
						Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + inputStream);
				}
			}

			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setInput(new InputStreamReader(inputStream));
			ret = parseRoot(xmlPullParser);

		} catch (FileNotFoundException e) {
			ErrorReporter2.report(e);
			streamValid = false;

		} catch (IOException e) {
			ErrorReporter2.report(e);
			streamValid = false;

		} catch (XmlPullParserException e) {
			ErrorReporter2.report(e);
			streamValid = false;

		} finally {
			// Closed on every path; a failure while closing also marks the load invalid.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					ErrorReporter2.report(e);
					streamValid = false;
				}
			}
		}

		ret &= streamValid;
		// Checked even when reading failed, so the result is false whenever no default entry was
		// parsed.
		ret &= policies.containsKey(defaultValue);

		return ret;
	}

	/**
	 * Reads entries until the closing tag of its section, putting each one into policies; entries
	 * with other tag names are skipped.
	 */
	private boolean parseFetchPolicies(XmlPullParser xmlPullParser) {
		boolean ret = true;
		boolean finish = false;
		int type = 0;

		while (!finish) {
			try {
				type = xmlPullParser.next();
			} catch (XmlPullParserException | IOException e) {
				ErrorReporter2.report(e);
				ret = false;
			}

			if (type == XmlPullParser.START_TAG && tagFetch.equals(xmlPullParser.getName())) {
				FetchPolicy fetchPolicy = new FetchPolicy();

				fetchPolicy.name = xmlPullParser.getAttributeValue(null, attrKey);
				// Converts minutes to milliseconds with a long multiplier, e.g. 5 gives 300000. A
				// missing or non-numeric attribute throws NumberFormatException, which load does
				// not catch.
				fetchPolicy.intervalMillis =
						Integer.parseInt(xmlPullParser.getAttributeValue(null, attrTimeout)) * 60000L;
				fetchPolicy.retryMillis =
						Integer.parseInt(xmlPullParser.getAttributeValue(null, attrRetry)) * 60000L;
				fetchPolicy.enabled =
						Boolean.parseBoolean(xmlPullParser.getAttributeValue(null, attrEnabled));
				String countAttr = xmlPullParser.getAttributeValue(null, attrCount);
				// Stored as given, not scaled; -1 when the attribute is absent.
				fetchPolicy.timeoutMillis = countAttr == null ?
						-1 : Integer.parseInt(countAttr);

				policies.put(fetchPolicy.name, fetchPolicy);
				if (EventTracker3.isDebug()) {
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fetchPolicy.name);
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fetchPolicy.intervalMillis);
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fetchPolicy.retryMillis);
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fetchPolicy.enabled);
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fetchPolicy.timeoutMillis);
				}
			}

			if (type == XmlPullParser.END_TAG && tagRule.equals(xmlPullParser.getName()))
				finish = true;
		}

		return ret;
	}

	private boolean parsePatternRules(XmlPullParser xmlPullParser) {
		boolean ret = true;
		boolean finish = false;
		int type = 0;

		while (!finish) {
			try {
				type = xmlPullParser.next();
			} catch (XmlPullParserException | IOException e) {
				ErrorReporter2.report(e);
				ret = false;
			}

			if (type == XmlPullParser.START_TAG && tagPriorityItem.equals(xmlPullParser.getName())) {
				PatternRule patternRule = new PatternRule();
				patternRule.pattern = xmlPullParser.getAttributeValue(null, attrPattern);
				// A missing priority attribute gives 100, the same value getPriority returns when
				// no rule matches.
				patternRule.priority = xmlPullParser.getAttributeValue(null, attrPriority) == null? 100: Integer.parseInt(xmlPullParser.getAttributeValue(null, attrPriority));
				patternRule.value = xmlPullParser.getAttributeValue(null, attrValue);
				if (patternRule.value == null) patternRule.value = defaultValue;
				// The pattern is stored twice: as the pair key used for matching and inside the
				// rule itself.
				Pair<String, PatternRule> pair = new Pair<>(patternRule.pattern, patternRule);
				patternRules.add(pair);
				if (EventTracker3.isDebug()) {
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + patternRule.pattern);
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + patternRule.priority);
					Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + patternRule.value);
				}
			}

			if (type == XmlPullParser.END_TAG && tagPriority.equals(xmlPullParser.getName()))
				finish = true;
		}

		return ret;
	}

	/**
	 * Derive priority for arbitrary key
	 */
	int getPriority(String key) {
		PatternRule matchedRule = null;

		for (Pair<String, PatternRule> pair : patternRules) {
			// Pattern.matches compiles the pattern on every call and needs the whole key to match,
			// not just part of it.
			if (Pattern.matches(pair.first, key)) {
				matchedRule = pair.second;
				break;
			}
		}

		if (matchedRule == null)
			return 100;

		return matchedRule.priority;
	}

	/**
	 * Returns null only if neither the event type nor the default key has an entry.
	 */
	FetchPolicy getPolicy(String eventType) {
		FetchPolicy eventPolicy = policies.get(eventType);
		if (eventPolicy == null) {
			eventPolicy = policies.get(defaultValue);
		}
		return eventPolicy;
	}

	String getValue(String key) {
		PatternRule matchedRule = null;

		// Uses the same first-match scan as getPriority, so both methods pick the same rule for a
		// given key.
		for (Pair<String, PatternRule> pair : patternRules) {
			if (Pattern.matches(pair.first, key)) {
				matchedRule = pair.second;
				break;
			}
		}

		if (matchedRule == null)
			return defaultValue;

		return matchedRule.value;
	}

	/**
	 * Fresh collections drop entries left from the previous load before parsing starts. Entries
	 * parsed before a failure stay in place, and the result is load's.
	 */
	boolean reload() {
		boolean ret;
		if (EventTracker3.isDebug())
			Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
		policies = new HashMap<>();
		patternRules = new ArrayList<>();
		ret = load(source);
		return ret;
	}
}
