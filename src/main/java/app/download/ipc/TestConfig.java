/*
 * Mutable holder for a test configuration: a name, traffic ratio, rule version, label and a list
 * of groups, each group having a name, string parameters, a weight and a limit. Setters store the
 * given list and map references as they are, so later changes by the caller show through the
 * getters. Nothing is validated. Unset references read as null and unset numbers as zero.
 * ExpTestRadioListener passes an instance through unchanged to the fragment handler.
 */
package app.download.ipc;

import java.util.List;
import java.util.Map;

public class TestConfig {

    private String name;
    private int trafficRatio;
    private int ruleVersion;
    private String label;
    /**
     * Holds whatever list setGroups received, including null; getGroups returns that same list.
     */
    private List<TestGroup> groups;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTrafficRatio() {
        return trafficRatio;
    }

    public void setTrafficRatio(int trafficRatio) {
        this.trafficRatio = trafficRatio;
    }

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<TestGroup> getGroups() {
        return groups;
    }

    public void setGroups(List<TestGroup> groups) {
        this.groups = groups;
    }

    /**
     * Static nested class, so a group can be created without a TestConfig and holds no reference
     * back to one.
     */
    public static class TestGroup {

        private String name;
        /**
         * Holds the map reference given to setParams; getParams returns that same map, or null if
         * none was set.
         */
        private Map<String, String> params;
        private int weight;
        private int limit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void setParams(Map<String, String> params) {
            this.params = params;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }
    }
}
