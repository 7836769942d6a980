/*
 * Checks a file of fixed 1900-byte records: it must start with an A record, contain no second A
 * and nothing after Z, and have a D count equal to the sum of four MainGen counters. Any failure
 * sets error 1008, and the file is deleted whenever an error code is set.
 */
package it.zallavo.entrate.sco.modCUR;

import it.zallavo.entrate.dic.liquidatori.v5.Dcm;
import it.zallavo.entrate.dic.liquidatori.v5.MainGen;

import java.io.File;
import java.io.FileInputStream;

public class DcmCUR19 extends Dcm {
	@Override
	public void verificaDcm()throws Throwable{
	
	boolean fl_A=false;
	boolean fl_Z=false;
	int ctrRecD=0;
	int rc=0;
	int i=0;
	String CF = "";
	FileInputStream arcdcm=null;
	

	
	arcdcm = new FileInputStream(this.getNomeDcm());
				
	byte[] rigabyte=new byte[1900];

	i=arcdcm.read(rigabyte);
	String rigastring= new String(rigabyte);
	
	if (rigastring.charAt(0)=='A') {
		// The loop stops at the first read that returns fewer than 1900 bytes, so a trailing
		// partial record is never checked.
		while (i==1900 && rc<24) {
			if(fl_Z) {
					this.setCodiceErrore("1008");
			}
			else {
				switch (rigastring.charAt(0)) {
				case 'A': if(fl_A)
								this.setCodiceErrore("1008");
							else
								fl_A=true;
								break;
				case 'B':	CF=rigastring.substring(1,17).trim();
								break;
				case 'D': ctrRecD++;
								break;
				case 'Z': fl_Z=true;
								break;
				// Any record that is not A, B, D or Z must repeat, in columns 1 to 16, the code
				// from the last B record.
				default:	if(!rigastring.substring(1,17).trim().equals(CF))
												this.setCodiceErrore("1008");
							break;
				}
			}	
			
			i=arcdcm.read(rigabyte);
			rigastring=null;
			rigastring= new String(rigabyte);
			
		}
		if (this.getCodiceErrore().equals("")) {
			int ctrSum=MainGen.ctrCorrette + MainGen.ctrSegnalate + MainGen.ctrConfermate + MainGen.ctrNoAssistenza;
			if (!fl_Z || ctrRecD!=ctrSum)
			this.setCodiceErrore("1008");
		}
	} 
	else
		this.setCodiceErrore("1008");
	
	arcdcm.close();
	arcdcm=null;
	
	if (!this.getCodiceErrore().equals("")) {
		File y=new File(this.getNomeDcm());
		y.delete();
		y=null;		
	}
	
}	

}
