/*
 * Computes two Abruzzo credit fields from every CR module. The other-buildings credit comes from
 * CR row 11 column 6, capped at 16000 and at tetto, less the share counted in another quadro. The
 * main-home credit comes from CR row 10 columns 4 and 5, capped by the part of tetto that the
 * first field leaves. The other-buildings field must be written first, because its stored value
 * lowers tetto for the second.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCreditoAbruzzo_Reintegro extends Sezione {
	private String creditoAbruzzoAltriImmob;
	private String creditoAbruzzoAbPrinc;
	private long creditoAltriImmob_altro_quadro;
	private long creditoAbPrinc_altro_quadro;
	private long tetto;
	private int rc;

	public SezioneCreditoAbruzzo_Reintegro(Trace d,ContenutoDocumento doc, String quadro, String creditoAbruzzoAltriImmob, String creditoAbruzzoAbPrinc, 
			long creditoAltriImmob_altro_quadro, long creditoAbPrinc_altro_quadro, long tetto, int rc) {
		super(d, doc, quadro);
		this.creditoAbruzzoAltriImmob=creditoAbruzzoAltriImmob;
		this.creditoAbruzzoAbPrinc=creditoAbruzzoAbPrinc;
		this.creditoAltriImmob_altro_quadro=creditoAltriImmob_altro_quadro;
		this.creditoAbPrinc_altro_quadro=creditoAbPrinc_altro_quadro;
		this.tetto = tetto;
		this.rc = rc;
	}
	@Override protected void liquidaComponente() {
		long creditoAltriImmobili = 0, creditoAbitazionePrincipale = 0, creditoReintegroPensione = 0;
		String codice, mioModello;
		long calcolato; 
		int tolleranza = 0;
		int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
		for (int indmod=1; indmod<=numMaxMod; indmod++){
			mioModello = Util.formNum(8,indmod);
			// tolleranza counts modules with a positive row 11 amount, allowing one unit of
			// difference per module. For example, three modules let the declaration differ by up
			// to 3.
			if (L("CR011006"+mioModello)>0){
				creditoAltriImmobili += L("CR011006"+mioModello);
				tolleranza++;
			}
			creditoAbitazionePrincipale += L("CR010004"+mioModello) + L("CR010005"+mioModello);
			creditoReintegroPensione += L("CR012004"+mioModello) - L("CR012005"+mioModello);
		}
		// Credito dell'Abruzzo per altri immobili
		codice = creditoAbruzzoAltriImmob;
		long tetto1, tetto2;
		tetto1 = creditoAltriImmobili - creditoAltriImmob_altro_quadro; // CR011006
		// Example: 20000 from the modules and 1000 counted elsewhere give min(19000, 15000) =
		// 15000.
		tetto2 = 16000 - creditoAltriImmob_altro_quadro; 
		calcolato = Math.min(tetto1,tetto2);
		if (calcolato<0) calcolato=0;
		// confronto con il massimale
		if (!d.getInf().ASSISTENZA && D(codice) > tetto) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice),calcolato); 
		if (calcolato > tetto) calcolato = tetto; // massimale del credito
		inserisciCampo(codice, calcolato);
		// Above tetto2 the error is 1027. Otherwise a gap larger than tolleranza gives 1018.
		if (L(codice)>tetto2) {
			DIA(rc, "1027", codice.substring(0,8), S(codice), tetto2);
		}
		else if(Math.abs(L(codice)-calcolato)>tolleranza){
			DIA(rc, "1018", codice.substring(0, 8), S(codice), calcolato);
			} 
		// Credito dell'Abruzzo per la prima casa di abitazione
		codice=creditoAbruzzoAbPrinc;
		// Main-home total less the share counted in another quadro, floored at zero.
		calcolato=creditoAbitazionePrincipale - creditoAbPrinc_altro_quadro;
		if (calcolato<0) calcolato=0;
		// massimale residuo dopo il credito per altri immobili
		tetto = Math.max(0,tetto-L(creditoAbruzzoAltriImmob));
		// confronto con il massimale
		if (!d.getInf().ASSISTENZA && D(codice) > tetto) 
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice),calcolato); 
		if (calcolato>tetto) calcolato=tetto;
		inserisciCampo(codice, calcolato);
		// Unlike the first field, no tolerance applies here: any excess over the computed value
		// raises 1027.
		if (L(codice)>calcolato) {
			DIA(rc, "1027", codice.substring(0,8), S(codice), calcolato);
		}

	}
	
}
