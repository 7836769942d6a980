/*
 * Checks the choices section of quadro AN against the number of signed fields. The count comes
 * from Util.contaCampiPresenti over doc.recB from primaRiga to primaRiga+12, unless the caller
 * passes one. liquidaScelte picks at most one diagnostic code, and liquidaComponente reports it at
 * severity 16 on the no-choice field or on the anomaly field, depending on the code.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Scelte extends Sezione {

	private String no_scelta;
	private String anomalia;
	private int firme;

	public Scelte(Trace d, ContenutoDocumento doc, int scelta1, int n_no_scelta, int n_anomalia) {
		this(d, doc, scelta1, n_no_scelta, n_anomalia, -1);
	}

	public Scelte(Trace d, ContenutoDocumento doc, int scelta1, int n_no_scelta, int n_anomalia, int n_firme) {
		super(d, doc, "AN", scelta1);

		// A field number of 0 selects the default position relative to the first choice field.
		if (n_no_scelta == 0) //no_scelta
			no_scelta = "B" + String.valueOf(this.primaRiga + 12);
		else
			no_scelta = "B" + String.valueOf(n_no_scelta);
					
		if (n_anomalia == 0) // anomalia
			anomalia = "B" + String.valueOf(this.primaRiga + 13);
		else
			anomalia = "B" + String.valueOf(n_anomalia);
		
		// -1 means the signatures are counted from the document instead of being given.
		if(n_firme == -1)
			firme = Util.contaCampiPresenti(doc.recB, this.primaRiga, this.primaRiga + 12);
		else
			firme = n_firme;
			
	}
	
	public Scelte(Trace d, ContenutoDocumento doc, int scelta1) {
		this(d, doc, scelta1, 0, 0, -1);
	}

	@Override
	protected void liquidaComponente() {
		String diagnostico = liquidaScelte();

		if (diagnostico.equals("1346") || diagnostico.equals("1347") || diagnostico.equals("1420"))
			DIA(16, diagnostico, this.restituisciCodiceCampo("XX" + no_scelta), "", "");
	
		if (diagnostico.equals("1348") || diagnostico.equals("1349") || diagnostico.equals("1350") || diagnostico.equals("1419"))
			DIA(16, diagnostico, this.restituisciCodiceCampo("XX" + anomalia), S(anomalia), "");
	
	}

	/**
	 * Later checks overwrite earlier ones, so the last match wins. For example, no signatures,
	 * no-choice 0 and anomaly 2 give 1346 first, then 1348. With no signatures the anomaly may be
	 * 0 or 4, with one it may be 0 or 3, and with more it must be 1, 2 or 3.
	 */
	private String liquidaScelte() {
		String diagnostico = "";

		if (firme == 0 && I(no_scelta) == 0) 
			if (d.getInf().ASSISTENZA)
				diagnostico = "1420";
			else 
				diagnostico = "1346";
		
		if (firme != 0 && I(no_scelta) == 1)
			diagnostico = "1347";
		
		if (firme == 0 && I(anomalia) != 0 && I(anomalia) != 4)
			diagnostico = "1348";
		
		if (firme == 1 && I(anomalia) != 0 && I(anomalia) != 3) 
			diagnostico = "1349";

		String diagn = "1350";
		
		if(d.getInf().ASSISTENZA)
			diagn = "1419";

		if (firme > 1 && I(anomalia) != 1 && I(anomalia) != 2 && I(anomalia) != 3)
			diagnostico = diagn;
		
		return diagnostico;

	}

}
