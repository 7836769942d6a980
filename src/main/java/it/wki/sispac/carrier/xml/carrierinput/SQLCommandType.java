/*
 * Pairs an MSSQL connection block with command text as two required child elements, ms-sql then
 * sql-cmd, in that order. The command is kept verbatim as a string.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SQLCommandType", propOrder = {"msSql", "sqlCmd"})
public class SQLCommandType {

    @XmlElement(name = "ms-sql", required = true)
    protected MSSQL msSql;
    @XmlElement(name = "sql-cmd", required = true)
    protected String sqlCmd;

    public MSSQL getMsSql() { return msSql; }
    public void setMsSql(MSSQL value) { this.msSql = value; }
    public String getSqlCmd() { return sqlCmd; }
    public void setSqlCmd(String value) { this.sqlCmd = value; }
}
