/*
 * Maps a customizations document onto JAXB classes through their fields: a list of tables, each
 * with its fields, and an optional post-processing block holding a list of command strings. Only
 * the outer class is a root element, so it is the type to unmarshal a whole document into, and the
 * nested classes are reached through its getters. Every repeating element becomes a list created
 * on first access and returned live; single values stay null when their element is missing.
 */
package it.wki.sispac.carrier.external.genya.migration;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customizations", propOrder = {"table", "postProcessing"})
@XmlRootElement(name = "customizations")
public class Customizations {

    // Element names use hyphens (post-processing, table-name), so each field is mapped to its XML
    // name explicitly, and renaming a Java field does not change the XML.
    @XmlElement(name = "table")
    protected List<Table> table;
    @XmlElement(name = "post-processing")
    protected PostProcessing postProcessing;

    public List<Table> getTable() {
        if (table == null) { table = new ArrayList<Table>(); }
        return this.table;
    }
    public PostProcessing getPostProcessing() { return postProcessing; }
    public void setPostProcessing(PostProcessing value) { this.postProcessing = value; }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"tableName", "tableL2Name", "field"})
    public static class Table {

        // required = true shapes a generated schema only; plain unmarshalling does not reject a
        // table without table-name, so this can still be null.
        @XmlElement(name = "table-name", required = true)
        protected String tableName;
        @XmlElement(name = "table-l2-name")
        protected String tableL2Name;
        @XmlElement(name = "field")
        protected List<Field> field;

        public String getTableName() { return tableName; }
        public void setTableName(String value) { this.tableName = value; }
        public String getTableL2Name() { return tableL2Name; }
        public void setTableL2Name(String value) { this.tableL2Name = value; }
        public List<Field> getField() {
            if (field == null) { field = new ArrayList<Field>(); }
            return this.field;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"addField", "sqlScriptLoad", "inputFields"})
        public static class Field {

            // Marked required like table-name, with the same effect: it may still be null after
            // reading.
            @XmlElement(name = "add-field", required = true)
            protected String addField;
            @XmlElement(name = "sql-script-load")
            protected String sqlScriptLoad;
            @XmlElement(name = "input-fields")
            protected InputFields inputFields;

            public String getAddField() { return addField; }
            public void setAddField(String value) { this.addField = value; }
            public String getSqlScriptLoad() { return sqlScriptLoad; }
            public void setSqlScriptLoad(String value) { this.sqlScriptLoad = value; }
            public InputFields getInputFields() { return inputFields; }
            public void setInputFields(InputFields value) { this.inputFields = value; }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"name"})
            public static class InputFields {

                // Each name element becomes one string, in document order; duplicates are kept.
                @XmlElement(name = "name")
                protected List<String> name;

                public List<String> getName() {
                    if (name == null) { name = new ArrayList<String>(); }
                    return this.name;
                }
            }
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"sqlCommand"})
    public static class PostProcessing {

        // Commands keep the order of their sql-command elements, and duplicates stay as separate
        // entries.
        @XmlElement(name = "sql-command")
        protected List<String> sqlCommand;

        public List<String> getSqlCommand() {
            if (sqlCommand == null) { sqlCommand = new ArrayList<String>(); }
            return this.sqlCommand;
        }
    }
}
