/*
 * Cross-checks the compliance-visa fields: the CAF manager tax code, the CAF tax code, the
 * professional's tax code and the signature. Nothing is checked when all four are empty or zero.
 * When any of them is filled, suppliers of type 7 or 8 get only diagnostic 1397. For other
 * suppliers the later checks run one after another, and each can report on its own.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class VistoConformita extends Sezione {
	private String CF_resp_CAF;
	private String CF_CAF;
	private String CF_prof;
	private String firma;
	boolean banchePoste=false;

	public VistoConformita(Trace d, ContenutoDocumento doc, String quadro, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore) {
		super(d, doc, quadro);
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;
		if (tipoFornitore==7 || tipoFornitore==8)
			banchePoste=true;
	}

	protected void liquidaComponente() {
		String codice;
		if (S(CF_resp_CAF).equals("") && L(CF_CAF)==0 && S(CF_prof).equals("") && L(firma)==0)
			return;

		if (banchePoste)
		{
			DIA(16, "1397", "XXB", "");
			return;
		}

		codice=CF_resp_CAF;
		// A missing manager code while a CAF code is set gives 1016; a manager code that is
		// present and fully numeric gives 1013.
		if (L(CF_CAF)!=0 && S(codice).length()==0)
				DIA(16,"1016",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()) ,"");
		else
			if (Util.isNumericoAssoluto(S(codice)))
					DIA(16, "1013", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));

		codice=firma;
		if (L(codice)==0)
			DIA(d.getInf().WARNING_CONTROLLI, "1310",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		else
			if (S(CF_resp_CAF).length()==0 && S(CF_prof).length()==0)
				DIA(16,"1016",restituisciCodiceCampo(new StringBuilder("XX").append(CF_resp_CAF).toString()) ,"");

		codice=CF_CAF;
		if (S(CF_resp_CAF).length() != 0 && L(codice) == 0)
				DIA(16,"1016",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");

		codice=CF_prof;
		// A professional code given together with either CAF code gives 1365, and it also gives
		// 1013 when it is fully numeric.
		if ((S(CF_resp_CAF).length()!=0 || L(CF_CAF)!=0) && S(codice).length()!=0)
				DIA(16,"1365",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		if (S(codice).length()!=0)
		{
			if (Util.isNumericoAssoluto(S(codice)))
					DIA(16,"1013",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()),S(codice));
		}
	}
}
