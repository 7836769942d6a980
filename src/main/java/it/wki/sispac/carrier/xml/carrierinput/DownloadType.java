/*
 * JAXB binding for a download operation: the transport mode, the remote file to fetch, the local
 * file to write, an optional control file and optional post-processing. They are bound as child
 * elements in the fixed propOrder order.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DownloadType", propOrder = {"mode", "remoteFile", "localFile", "controlFile", "postProcessing"})
public class DownloadType {

    // mode and local-file are marked required, which shapes the generated schema. Plain
    // unmarshalling without a schema still accepts their absence and leaves them null.
    @XmlElement(name = "mode", required = true)
    protected DownloadModeType mode;
    @XmlElement(name = "remote-file")
    protected RemoteFileType remoteFile;
    @XmlElement(name = "local-file", required = true)
    protected String localFile;
    @XmlElement(name = "control-file")
    protected String controlFile;
    // Optional; null when no post-processing element is given.
    @XmlElement(name = "post-processing")
    protected PostProcessingType postProcessing;

    public DownloadModeType getMode() { return mode; }
    public void setMode(DownloadModeType value) { this.mode = value; }
    public RemoteFileType getRemoteFile() { return remoteFile; }
    public void setRemoteFile(RemoteFileType value) { this.remoteFile = value; }
    public String getLocalFile() { return localFile; }
    public void setLocalFile(String value) { this.localFile = value; }
    public String getControlFile() { return controlFile; }
    public void setControlFile(String value) { this.controlFile = value; }
    public PostProcessingType getPostProcessing() { return postProcessing; }
    public void setPostProcessing(PostProcessingType value) { this.postProcessing = value; }
}
