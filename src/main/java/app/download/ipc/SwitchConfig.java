/*
 * Serializable data holder for a list of switch items, each pairing a type string with an on_sale
 * flag, exposed through plain getters and setters without validation.
 */
package app.download.ipc;

import java.io.Serializable;
import java.util.List;

public class SwitchConfig implements Serializable {

    /**
     * Null until setSwitches is called; the list is stored and returned exactly as given.
     */
    private List<SwitchItem> switches;

    public static class SwitchItem implements Serializable {
        private boolean on_sale;

        public boolean isOn_sale() {
            return on_sale;
        }

        public void setOn_sale(boolean on_sale) {
            this.on_sale = on_sale;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String type;
    }

    public List<SwitchItem> getSwitches() {
        return switches;
    }

    public void setSwitches(List<SwitchItem> switches) {
        this.switches = switches;
    }

}
