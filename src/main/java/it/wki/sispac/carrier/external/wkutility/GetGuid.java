/*
 * JAXB root element GetGuid whose user, pwd and fileType children are written in that order, as
 * fixed by propOrder, each in the namespace given on its field.
 */
package it.wki.sispac.carrier.external.wkutility;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "GetGuid")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "user", "pwd", "fileType"
})
public class GetGuid {

    @XmlElement(namespace = "http://wsutility.wk.it/1/0/0")
    protected String user;
    @XmlElement(namespace = "http://wsutility.wk.it/1/0/0")
    protected String pwd;
    @XmlElement(namespace = "http://wsutility.wk.it/1/0/0")
    protected String fileType;

    public String getUser() {
        return user;
    }

    public void setUser(String value) {
        this.user = value;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String value) {
        this.pwd = value;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String value) {
        this.fileType = value;
    }

}
