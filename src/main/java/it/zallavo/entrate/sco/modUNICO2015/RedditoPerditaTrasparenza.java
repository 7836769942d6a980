package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Sums a transparency schedule's income or loss, one module at a time, into this quadro's income
 * line and loss line.
 */
public class RedditoPerditaTrasparenza extends Sezione {
	String reddito_perdita;
	String rigoReddito;
	String rigoPerdita;
	private int rc;

	public RedditoPerditaTrasparenza (Trace d, ContenutoDocumento doc, String quadro, String reddito_perdita, String rigoReddito, String rigoPerdita, int rc)  {
		super(d,doc, quadro);
		this.reddito_perdita = reddito_perdita;
		this.rigoReddito=rigoReddito;
		this.rigoPerdita=rigoPerdita;
		this.rc=rc;
	}
	/*
	 * Somma i redditi e le perdite del prospetto di trasparenza e li riporta
	 * nei righi di reddito e di perdita del quadro.
	 */
	protected void liquidaComponente(){
		String diagn="5544";
		long reddito = 0;
		long perdita = 0;
		// The first two characters of reddito_perdita name the schedule's quadro; the rest is the
		// field prefix to which each module number is appended.
		String quadro_prospetto_trasparenza = this.reddito_perdita.substring(0,2);
		int numMaxMod = doc.dich.maxModuliDaQuadro(quadro_prospetto_trasparenza);
		// Sommo i redditi o perdite dei moduli riferiti al quadro
		for (int m=1; m<=numMaxMod; m++){
			String numMod=Util.formNum(8, m);
			// A module counts when this class runs on the schedule's own quadro, or when the
			// module's 001001 field names this quadro.
			if (quadro.equals(quadro_prospetto_trasparenza)
			|| S(quadro_prospetto_trasparenza+"001001"+numMod).equals(quadro))
			{
				// assegno l'importo a reddito o perdita
				if (L(this.reddito_perdita+numMod) > 0)
					reddito += L(this.reddito_perdita+numMod);
				else 
					perdita += Math.abs(L(this.reddito_perdita+numMod));
			}
		}
		// Valorizzo il campo reddito
		String codice;
		codice=rigoReddito;
		// Under ASSISTENZA with rc other than 4 on another quadro, the diagnostic code depends on
		// whether the quadro is RF.
		if (d.getInf().ASSISTENZA && rc!=4 && !quadro.equals(quadro_prospetto_trasparenza)){
			if (quadro.equals("RF"))
				diagn= "5545";
			else 
				diagn= "5547";
		}
		// The field is written only when rc is 4 or on the schedule's own quadro; otherwise the
		// entered value is only compared with the computed one.
		if (rc==4 || quadro.equals(quadro_prospetto_trasparenza))
			inserisciCampo(codice,reddito);
		if (L(codice) != reddito)
			DIA(rc,diagn,codice,S(codice),reddito);
		// Valorizzo il campo perdita
		codice=rigoPerdita;
		// Unlike the income step, this check does not exclude the schedule's own quadro.
		if (d.getInf().ASSISTENZA && rc!=4){
			if (quadro.equals("RF"))
				diagn="5546";
			else
				diagn="5548";
		}
		if (rc==4 || quadro.equals(quadro_prospetto_trasparenza))
			inserisciCampo(codice,perdita);
		if (L(codice) != perdita)
			DIA(rc,diagn,codice,S(codice),perdita);
	}
}
