/*
 * Validates a file of 1900-byte records named by getNomeDcm(). The first record must start with
 * 'A'. A second 'A', any record after 'Z', or any non-B/D/Z record whose trimmed characters 1-16
 * differ from the last 'B' code sets error 1008. The input file is deleted on any error.
 */
package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.liquidatori.v4.Dcm;
import it.zallavo.entrate.dic.liquidatori.v4.MainGen;

import java.io.File;
import java.io.FileInputStream;

public class DcmCUR16 extends Dcm
{

  @Override
  public void verificaDcm() throws Throwable
  {
    boolean fl_A = false;
    boolean fl_Z = false;

    int ctrRecD  = 0;
    int rc       = 0;
    int i        = 0;
    int ctrSum;

    String CF           = "";
    FileInputStream arcdcm = null;
    arcdcm = new FileInputStream(this.getNomeDcm());

    // The loop ends at the first read returning fewer than 1900 bytes, including -1 at end of
    // file.
    byte[] rigabyte    = new byte[1900];
    String rigastring;

    i = arcdcm.read(rigabyte);
    rigastring = new String(rigabyte);
    if (rigastring.charAt(0) == 'A')
    {
      while (i == 1900 && rc<24)
      {
        if(fl_Z)
          this.setCodiceErrore("1008");
        else
        {
          switch(rigastring.charAt(0))
          {
            case 'A':
              if (fl_A)
                this.setCodiceErrore("1008");
              else
                fl_A = true;
              break;

            case 'B':
              CF = rigastring.substring(1,17).trim();
              break;

            case 'D':
              ctrRecD++;
              break;

            case 'Z':
              fl_Z=true;
              break;
            default:
              if (!rigastring.substring(1,17).trim().equals(CF))
                this.setCodiceErrore("1008");
          }
        }
        i = arcdcm.read(rigabyte);
        rigastring = null;
        rigastring = new String(rigabyte);
      }

      // Checked only if no earlier error is set. For example, counters summing to 5 with 4 'D'
      // records gives 1008.
      if(this.getCodiceErrore().equals(""))
      {
        ctrSum=MainGen.ctrCorrette+MainGen.ctrSegnalate+MainGen.ctrConfermate+MainGen.ctrNoAssistenza;
        if(!fl_Z || ctrRecD!=ctrSum)
          this.setCodiceErrore("1008");
      }
    }
    else
      this.setCodiceErrore("1008");

    arcdcm.close();
    arcdcm=null;

    // The stream is already closed here, before the file is deleted.
    if(!this.getCodiceErrore().equals(""))
    {
      File y = new File(this.getNomeDcm());
      y.delete();
      y = null;
    }
  }

}
