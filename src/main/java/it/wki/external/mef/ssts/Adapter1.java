/*
 * String-to-String XML adapter: unmarshal builds a new String from the text, and marshal returns
 * null for null and otherwise the value itself.
 */
package it.wki.external.mef.ssts;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1 extends XmlAdapter<String, String> {

    @Override
    public String unmarshal(String value) {
        return (new String(value));
    }

    @Override
    public String marshal(String value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

}
