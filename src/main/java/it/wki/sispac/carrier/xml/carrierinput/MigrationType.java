/*
 * Binds a migration request as an input side and an output side, marshalled input first. Input
 * names its sources through optional xdbc, csv, excel and tables elements; Output names its
 * targets through optional ms-access, ms-sql, sqlite, ms-excel, csv and package elements. Every
 * optional child left out of the XML stays null, so readers test each getter for null to learn
 * which sources and targets were given. Nested classes reuse simple names such as Csv, and each
 * unqualified reference resolves to the class nested in the nearest enclosing scope.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MigrationType", propOrder = {"input", "output"})
public class MigrationType {

    // input and output are marked required for the schema, but unmarshalling without a schema does
    // not reject a document lacking them, so getInput or getOutput can still return null.
    @XmlElement(name = "input", required = true)
    protected Input input;
    @XmlElement(name = "output", required = true)
    protected Output output;

    public Input getInput() { return input; }
    public void setInput(Input value) { this.input = value; }
    public Output getOutput() { return output; }
    public void setOutput(Output value) { this.output = value; }

    // Data sources, bound in the order xdbc, csv, excel, tables; none is required, so an empty
    // input element yields an Input with all four fields null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"xdbc", "csv", "excel", "tables"})
    public static class Input {

        @XmlElement(name = "xdbc")
        protected XdbcType xdbc;
        // Inside Input, Csv resolves to Input.Csv, which carries only a separator, not to
        // Output.Csv with its filename.
        @XmlElement(name = "csv")
        protected Csv csv;
        @XmlElement(name = "excel")
        protected Excel excel;
        @XmlElement(name = "tables")
        protected Tables tables;

        // Accessors return the stored references as they are; null means that source element was
        // not given.
        public XdbcType getXdbc() { return xdbc; }
        public void setXdbc(XdbcType value) { this.xdbc = value; }
        public Csv getCsv() { return csv; }
        public void setCsv(Csv value) { this.csv = value; }
        public Excel getExcel() { return excel; }
        public void setExcel(Excel value) { this.excel = value; }
        public Tables getTables() { return tables; }
        public void setTables(Tables value) { this.tables = value; }

        // Source-side CSV settings: only a separator, held as a String, so no single-character
        // rule or default is applied here.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"separator"})
        public static class Csv {

            @XmlElement(name = "separator")
            protected String separator;

            public String getSeparator() { return separator; }
            public void setSeparator(String value) { this.separator = value; }
        }

        // Source-side Excel settings: one optional filename, null when the element is absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"filename"})
        public static class Excel {

            @XmlElement(name = "filename")
            protected String filename;

            public String getFilename() { return filename; }
            public void setFilename(String value) { this.filename = value; }
        }

        // Wraps a repeating table element; each entry pairs a source with an optional sql-command.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"table"})
        public static class Tables {

            // Filled in document order; the field may stay null until getTable is first called.
            @XmlElement(name = "table")
            protected List<Table> table;

            // Lazily creates the list, so it never returns null, and returns the live list; with
            // no setter this is how entries are added. For example, two table elements give a list
            // of size 2 in the order they appear.
            public List<Table> getTable() {
                if (table == null) { table = new ArrayList<Table>(); }
                return this.table;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"source", "sqlCommand"})
            public static class Table {

                // source is marked required while sql-command is optional, so a Table can name a
                // source with no command and getSqlCommand then returns null.
                @XmlElement(name = "source", required = true)
                protected String source;
                @XmlElement(name = "sql-command")
                protected String sqlCommand;

                public String getSource() { return source; }
                public void setSource(String value) { this.source = value; }
                public String getSqlCommand() { return sqlCommand; }
                public void setSqlCommand(String value) { this.sqlCommand = value; }
            }
        }
    }

    // Output targets, bound in the order ms-access, ms-sql, sqlite, ms-excel, csv, package; all
    // are optional and any combination may be present at once.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"msAccess", "msSql", "sqlite", "msExcel", "csv", "_package"})
    public static class Output {

        @XmlElement(name = "ms-access")
        protected MsAccess msAccess;
        // The ms-sql target reuses the top-level MSSQL class rather than a nested one, so it
        // brings that class's five required string elements.
        @XmlElement(name = "ms-sql")
        protected MSSQL msSql;
        @XmlElement(name = "sqlite")
        protected Sqlite sqlite;
        @XmlElement(name = "ms-excel")
        protected MsExcel msExcel;
        // Here Csv resolves to Output.Csv, which needs a filename and takes an optional separator.
        @XmlElement(name = "csv")
        protected Csv csv;
        // Named _package because package is a Java keyword; propOrder refers to the field name,
        // the element name stays package and the accessors drop the underscore.
        @XmlElement(name = "package")
        protected PackageDataType _package;

        public MsAccess getMsAccess() { return msAccess; }
        public void setMsAccess(MsAccess value) { this.msAccess = value; }
        public MSSQL getMsSql() { return msSql; }
        public void setMsSql(MSSQL value) { this.msSql = value; }
        public Sqlite getSqlite() { return sqlite; }
        public void setSqlite(Sqlite value) { this.sqlite = value; }
        public MsExcel getMsExcel() { return msExcel; }
        public void setMsExcel(MsExcel value) { this.msExcel = value; }
        public Csv getCsv() { return csv; }
        public void setCsv(Csv value) { this.csv = value; }
        public PackageDataType getPackage() { return _package; }
        public void setPackage(PackageDataType value) { this._package = value; }

        // A single required filename; same shape as MsExcel, but a distinct type so each element
        // keeps its own binding.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"filename"})
        public static class MsAccess {

            @XmlElement(name = "filename", required = true)
            protected String filename;

            public String getFilename() { return filename; }
            public void setFilename(String value) { this.filename = value; }
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"filename"})
        public static class MsExcel {

            @XmlElement(name = "filename", required = true)
            protected String filename;

            public String getFilename() { return filename; }
            public void setFilename(String value) { this.filename = value; }
        }

        // Target-side CSV: filename is marked required and separator is optional, null when
        // absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"filename", "separator"})
        public static class Csv {

            @XmlElement(name = "filename", required = true)
            protected String filename;
            @XmlElement(name = "separator")
            protected String separator;

            public String getFilename() { return filename; }
            public void setFilename(String value) { this.filename = value; }
            public String getSeparator() { return separator; }
            public void setSeparator(String value) { this.separator = value; }
        }

        // SQLite target: a required filename plus optional init-sqlscript and customizations
        // blocks, each wrapping one optional filename.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {"filename", "initSqlscript", "customizations"})
        public static class Sqlite {

            @XmlElement(name = "filename", required = true)
            protected String filename;
            // Null when init-sqlscript is absent; even when present, its inner filename may be
            // null because it is not required.
            @XmlElement(name = "init-sqlscript")
            protected InitSqlscript initSqlscript;
            @XmlElement(name = "customizations")
            protected Customizations customizations;

            // Plain accessors; reaching a script name takes two null checks, one for the block and
            // one for its filename.
            public String getFilename() { return filename; }
            public void setFilename(String value) { this.filename = value; }
            public InitSqlscript getInitSqlscript() { return initSqlscript; }
            public void setInitSqlscript(InitSqlscript value) { this.initSqlscript = value; }
            public Customizations getCustomizations() { return customizations; }
            public void setCustomizations(Customizations value) { this.customizations = value; }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"filename"})
            public static class InitSqlscript {

                @XmlElement(name = "filename")
                protected String filename;

                public String getFilename() { return filename; }
                public void setFilename(String value) { this.filename = value; }
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {"filename"})
            public static class Customizations {

                @XmlElement(name = "filename")
                protected String filename;

                public String getFilename() { return filename; }
                public void setFilename(String value) { this.filename = value; }
            }
        }
    }
}
