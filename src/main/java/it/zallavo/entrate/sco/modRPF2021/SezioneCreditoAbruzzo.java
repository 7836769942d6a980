/*
 * Computes and checks two credit fields, plus a residual field outside quadro LM, from totals
 * summed over every CR module. The first field is built from CR011006 and the second from CR010004
 * plus CR010005. Each is net of another quadro's claim and limited by tetto. In LM nothing is
 * written and only upper bounds are checked.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoAbruzzo extends Sezione {
	private String creditoAbruzzoAltriImmob;
	private String creditoAbruzzoAbPrinc;
	private String creditoResiduoAbruzzo;
	private long creditoAltriImmob_altro_quadro;
	private long creditoAbPrinc_altro_quadro;
	private long tetto;
	private int rc;
	
	public SezioneCreditoAbruzzo(Trace d, ContenutoDocumento doc, String quadro,
			String creditoAbruzzoAltriImmob, String creditoAbruzzoAbPrinc,
			long creditoAltriImmob_altro_quadro, long creditoAbPrinc_altro_quadro, long tetto, int rc) {
		// Used by callers with no residual field; it passes an empty code for that field.
		this(d,doc,quadro,creditoAbruzzoAltriImmob,creditoAbruzzoAbPrinc,"",creditoAltriImmob_altro_quadro,creditoAbPrinc_altro_quadro,tetto,rc);
	}
	
	public SezioneCreditoAbruzzo(Trace d, ContenutoDocumento doc, String quadro,
			String creditoAbruzzoAltriImmob, String creditoAbruzzoAbPrinc, String creditoResiduoAbruzzo,
			long creditoAltriImmob_altro_quadro, long creditoAbPrinc_altro_quadro, long tetto, int rc) {
	super(d,doc,quadro);
	this.creditoAbruzzoAltriImmob=creditoAbruzzoAltriImmob;
	this.creditoAbruzzoAbPrinc=creditoAbruzzoAbPrinc;
	this.creditoResiduoAbruzzo=creditoResiduoAbruzzo;
	this.creditoAltriImmob_altro_quadro=creditoAltriImmob_altro_quadro;
	this.creditoAbPrinc_altro_quadro=creditoAbPrinc_altro_quadro;
	this.tetto=tetto;
	this.rc=rc;
	}

	@Override
	protected void liquidaComponente() {
		String codice = null;
		long calcolato=0;
		long creditoAltriImmobili=0L;
		long creditoAbitazionePrincipale=0L;
		// Counts the modules with a positive CR011006. The first field then tolerates that many
		// units of difference: three contributing modules allow a gap of 3.
		int tolleranza=0;
		/* totalizzazione CR */
		int numMaxMod =doc.dich.maxModuliDaQuadro("CR");
		for(int indmod=1; indmod<=numMaxMod; indmod++)
		{
			String mioModello=Util.formNum(8, indmod);
			/* Altri immobili */
			if (L("CR011006" + mioModello) > 0) {
				creditoAltriImmobili += L("CR011006" + mioModello);
				tolleranza++;
			}
			/* Spese Abitazione Principale */
			creditoAbitazionePrincipale += L("CR010004" + mioModello)
					+ L("CR010005" + mioModello);
		}

		codice = creditoAbruzzoAltriImmob;

		long tetto1=creditoAltriImmobili-creditoAltriImmob_altro_quadro;
		long tetto2=16000-creditoAltriImmob_altro_quadro;
		// For example, a 20000 total with 5000 claimed elsewhere gives min(15000, 11000) = 11000,
		// floored at zero.
		calcolato=Math.min(tetto1, tetto2);
		if (calcolato<0)
			calcolato=0;
			
		/* controllo sul superamento del tetto */
		if (!d.getInf().ASSISTENZA && D(codice) > tetto )
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8),
					S(codice), calcolato);
		
		if(calcolato> tetto)
			calcolato=tetto;
		if(!quadro.equals("LM")) 
			inserisciCampo(codice, calcolato);
		
		if (L(codice) > tetto2)
			DIA(rc, "1027", codice.substring(0, 8), S(codice), tetto2);
		else if(Math.abs(L(codice)-calcolato)>tolleranza)
			DIA(rc, "1018", codice.substring(0, 8), S(codice), calcolato);

		codice = creditoAbruzzoAbPrinc;
		calcolato = creditoAbitazionePrincipale - creditoAbPrinc_altro_quadro;
		if (calcolato < 0)
			calcolato = 0;
		// This is the room left under tetto after the first field's L. Tetto 10000 with 7000
		// declared leaves 3000, so a 5000 total is cut to 3000.
		long capienza=tetto-L(creditoAbruzzoAltriImmob);
		if(capienza <0)
			capienza = 0;
		calcolato = Math.min(calcolato,capienza);
		
		/* controllo di uguaglianza */
		if(quadro.equals("LM"))
		{
			if (L(codice) > calcolato)
				DIA(rc, "1027", codice.substring(0, 8), S(codice), calcolato);
		}
		else
		{
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA); 
		}
		
		if(!quadro.equals("LM")) 
		{
			codice=creditoResiduoAbruzzo;
			// The residual is not floored at zero, and after the equality check it is also bounded
			// with 1027 at rc.
			calcolato=creditoAbitazionePrincipale-creditoAbPrinc_altro_quadro-L(creditoAbruzzoAbPrinc);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA); 
			if (L(codice) > calcolato)
				DIA(rc, "1027", codice.substring(0, 8), S(codice), calcolato);
		}

	}

}
