/*
 * Builds a migration manifest with a fixed description, name, publisher and format version,
 * holding one source entry that has one content entry with no path and an empty conversions list.
 * The constructor fills that source's version from the sisver file under the application's etc
 * directory.
 */
package it.wki.sispac.carrier.command.migration.genya;

import it.wki.sispac.carrier.util.AppPath;
import it.wki.sispac.carrier.util.FileUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class JsonManifestPackage {

  private static final Logger _logger =
    Logger.getLogger(JsonManifestPackage.class.getName());

  public class CSources {
    public List<CContents> Contents = new ArrayList<>();
    public List<Object> Conversions = new ArrayList<>();

    public String Version;
  }

  public class CContents {
    public String Path;
  }

  public String Description = "Esportazione dati";
  public String Created;
  public String Name = "B.Point migration";
  public String Publisher = "B.Point Carrier";
  public List<CSources> Sources = new ArrayList<>();
  public int Version = 10;

  public JsonManifestPackage() {
    CContents ct = new CContents();
    CSources cs = new CSources();
    cs.Contents.add(ct);
    this.Sources.add(cs);
    try {
      String ap = AppPath.getAppDirectory();
      _logger.info("Lettura del file '" + ap + "etc" + File.separator + "sisver'");
      // Stripping carriage returns and line feeds turns a file ending in a newline into a one-line
      // version string; any read error, including a missing file, leaves the version null.
      cs.Version = new String(FileUtils2.readFile(ap + "etc" + File.separator + "sisver")).replaceAll("\r", "")
          .replaceAll("\n", "");
    } catch (Exception e) {
      // the source version stays unset when the file cannot be read
    }
  }

}
