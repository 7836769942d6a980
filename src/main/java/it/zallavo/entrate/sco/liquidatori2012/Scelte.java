/*
 * Checks a section's signature and choice fields. The constructor derives the keys for the
 * no-choice and anomaly fields from primaRiga and counts the signatures present in doc.recB.
 * liquidaScelte picks at most one diagnostic code, and liquidaComponente reports it at level 16
 * against the field that code concerns.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class Scelte extends Sezione{

	private String no_scelta;
	private String anomalia;
	private int firme;
	
	public Scelte(Trace d, ContenutoDocumento doc, int scelta1){

		super(d, doc,"AN",scelta1);
		no_scelta = "B"+String.valueOf(primaRiga+7);
		anomalia = "B"+String.valueOf(primaRiga+8);
		firme = Util.contaCampiPresenti(doc.recB,primaRiga,primaRiga+6);
		
	};
	//------------------------------------------------------------------------------
	@Override
	protected void liquidaComponente(){
		String diagnostico = liquidaScelte();
		// An empty code matches neither branch, so nothing is reported.
		if ((diagnostico.equals("1346")) || (diagnostico.equals("1347")) || (diagnostico.equals("1420"))) {
			DIA(16,diagnostico,restituisciCodiceCampo("XX"+no_scelta),"","");
		} else if ((diagnostico.equals("1348")) || (diagnostico.equals("1349")) || (diagnostico.equals("1350")) || (diagnostico.equals("1419"))) {
			DIA(16,diagnostico,restituisciCodiceCampo("XX"+anomalia),S(anomalia),"");
		}
	}
	//------------------------------------------------------------------------------
	private String liquidaScelte(){

		String diagnostico = "";
		if ((firme == 0) && (I(no_scelta) == 0)) {
			if (d.getInf().ASSISTENZA) diagnostico = "1420";
			else diagnostico = "1346";
		}
		// Each later matching condition overwrites the code, so the last match wins. For example,
		// no signatures, no_scelta 0 and anomalia 2 give 1346 and then 1348.
		if ((firme != 0) && (I(no_scelta) == 1)) diagnostico = "1347";
		if ((firme == 0) && (I(anomalia) != 0) && (I(anomalia) != 4)) diagnostico = "1348";
		if ((firme == 1) && (I(anomalia) != 0) && (I(anomalia) != 3)) diagnostico = "1349";
		String diagn = "1350";
		if (d.getInf().ASSISTENZA) diagn = "1419";
		if ((firme > 1) && (I(anomalia) != 1) && (I(anomalia) != 2) && (I(anomalia) != 3)) diagnostico = diagn;
		
		return diagnostico;
		
	}
}
