/*
 * Checks and derives the fields of a ten-row block that starts at primaRiga in quadro, all in
 * module 00000001. liquidaComponente first decides whether the block is excluded, using the column
 * 001 code, the three interpello fields and casi_particolari. It then reports filled fields that
 * must stay empty, and computes and checks Totale_presunti, Reddito_presunto and
 * Reddito_imponibile_minimo. The constructor's two flags only govern whether, and under which
 * code, the missing-total diagnostic is raised.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneOperativita extends Sezione
{
	/**
	 * When true, a zero Totale_presunti in a block with no exclusion, interpello or special case
	 * raises the missing-total diagnostic.
	 */
	boolean obbligoPresunti;
	/**
	 * Together with Costanti.ASSISTENZA, this switches that diagnostic's code away from 4563.
	 */
	boolean liqRN=false;
	
	protected void liquidaComponente() 
	{
		String  Cause_esclusione = "", Titoli_crediti_medio = "", 
                Titoli_crediti_esercizio = "", Immobili_medio = "", 
                Immobili_esercizio = "", A10_medio = "", A10_esercizio = "", 
                Abitativi_medio = "", Abitativi_esercizio = "", Altre_medio = "", 
                Altre_esercizio = "", Piccoli_medio = "", Piccoli_esercizio = "", 
                Totale_presunti = "", Totale_effettivi = "", Reddito_presunto = "", 
                Redditi_esclusi = "", Reddito_imponibile_minimo = "";
	    boolean condizione=false;
	    String Interpello_Redditi, Interpello_IRAP, Interpello_IVA, casi_particolari;

	    // Row primaRiga holds the exclusion code and flags in columns 001 to 005. Rows +1 to +6
	    // each pair a column 001 value with a column 004 value. Row +7 holds the totals and the
	    // presumed income, and rows +8 and +9 hold the excluded and minimum incomes.
	    Cause_esclusione = quadro+Util.formNum(3, primaRiga)+"001"+"00000001";
	    Interpello_Redditi = quadro+Util.formNum(3, primaRiga)+"002"+"00000001";
	    Interpello_IRAP = quadro+Util.formNum(3, primaRiga)+"003"+"00000001";
	    Interpello_IVA = quadro+Util.formNum(3, primaRiga)+"004"+"00000001";
	    casi_particolari = quadro+Util.formNum(3, primaRiga)+"005"+"00000001";

	    Titoli_crediti_medio = quadro+Util.formNum(3, primaRiga+1)+"001"+"00000001";
	    Titoli_crediti_esercizio = quadro+Util.formNum(3, primaRiga+1)+"004"+"00000001";
	    Immobili_medio = quadro+Util.formNum(3, primaRiga+2)+"001"+"00000001";
	    Immobili_esercizio = quadro+Util.formNum(3, primaRiga+2)+"004"+"00000001";
	    A10_medio = quadro+Util.formNum(3, primaRiga+3)+"001"+"00000001";
	    A10_esercizio = quadro+Util.formNum(3, primaRiga+3)+"004"+"00000001";
	    Abitativi_medio = quadro+Util.formNum(3, primaRiga+4)+"001"+"00000001";
	    Abitativi_esercizio = quadro+Util.formNum(3, primaRiga+4)+"004"+"00000001";
	    Altre_medio = quadro+Util.formNum(3, primaRiga+5)+"001"+"00000001";
	    Altre_esercizio = quadro+Util.formNum(3, primaRiga+5)+"004"+"00000001";
	    Piccoli_medio = quadro+Util.formNum(3, primaRiga+6)+"001"+"00000001";
	    Piccoli_esercizio = quadro+Util.formNum(3, primaRiga+6)+"004"+"00000001";
	    Totale_presunti = quadro+Util.formNum(3, primaRiga+7)+"002"+"00000001";
	    Totale_effettivi = quadro+Util.formNum(3, primaRiga+7)+"003"+"00000001";
	    Reddito_presunto = quadro+Util.formNum(3, primaRiga+7)+"005"+"00000001";
	    Redditi_esclusi = quadro+Util.formNum(3, primaRiga+8)+"001"+"00000001";
	    Reddito_imponibile_minimo = quadro+Util.formNum(3, primaRiga+9)+"001"+"00000001";

	    inserisciCampo(Reddito_presunto, 0.0);
	    inserisciCampo(Totale_presunti, 0.0);
	    inserisciCampo(Reddito_imponibile_minimo, 0.0);
	    
	    
	    // Because && binds tighter than ||, the interpello term needs all three fields equal to 1
	    // together, while any listed exclusion code alone is enough. Codes 0, 40, 50 and 60 are
	    // not listed, so they leave condizione false.
	    if (L(Cause_esclusione)==1 || 
	            L(Cause_esclusione)==2 || 
	            L(Cause_esclusione)==3 || 
	            L(Cause_esclusione)==4 || 
	            L(Cause_esclusione)==5 || 
	            L(Cause_esclusione)==6 || 
	            L(Cause_esclusione)==7 || 
	            L(Cause_esclusione)==8 || 
	            L(Cause_esclusione)==9 || 
	            L(Cause_esclusione)==10 || 
	            L(Cause_esclusione)==11 || 
	            L(Cause_esclusione)==20 || 
	            L(Cause_esclusione)==30 || 
	            L(Cause_esclusione)==70 || 
	            L(Cause_esclusione)==99 || 
	            L(Interpello_Redditi)==1 && L(Interpello_IRAP)==1 && L(Interpello_IVA)==1 || 
	            L(casi_particolari)==1) 
	    {
	        condizione=true;
	    }
	    if (condizione) 
	    {
	        // Each field that is present raises its own 4561, so several can be reported in one
	        // pass.
	        if (doc.dich.esisteCampo(Titoli_crediti_medio)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", Titoli_crediti_medio, "", "");
	        if (doc.dich.esisteCampo(Immobili_medio)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", Immobili_medio, "", "");
	        if (doc.dich.esisteCampo(A10_medio)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", A10_medio, "", "");
	        if (doc.dich.esisteCampo(Abitativi_medio)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", Abitativi_medio, "", "");
	        if (doc.dich.esisteCampo(Altre_medio)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", Altre_medio, "", "");
	        if (doc.dich.esisteCampo(Piccoli_medio)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", Piccoli_medio, "", "");
	        if (doc.dich.esisteCampo(Totale_effettivi)) DIA(Costanti.BLOCCANTE_NO_BP, "4561", Totale_effettivi, "", "");
	    }
	    // Each term is rounded separately before summing. Titoli 100000 gives 2000 and Immobili
	    // 50000 gives 3000, for a total of 5000. A value of 25 at rate 0.02 gives 0.5, which
	    // Math.round turns into 1.
	    long calcolato=Math.round(L(Titoli_crediti_medio) * 0.02) +
        Math.round(L(Immobili_medio) * 0.06) +
        Math.round(L(A10_medio) * 0.05) +
        Math.round(L(Abitativi_medio) * 0.04) +
        Math.round(L(Altre_medio) * 0.15) +
        Math.round(L(Piccoli_medio) * 0.01);
	    String codice=Totale_presunti;
	    inserisciCampo(codice,calcolato);
	    controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP,7);
	    // This test runs after inserisciCampo has set Totale_presunti. The column 004 fields and
	    // Redditi_esclusi must be absent when the block is excluded, or when a positive
	    // Totale_effettivi exceeds Totale_presunti.
	    if (condizione || L(Totale_effettivi)>0 && L(Totale_effettivi)>L(Totale_presunti))
	    {
	        if (doc.dich.esisteCampo(Titoli_crediti_esercizio)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",Titoli_crediti_esercizio,"","");
	        if (doc.dich.esisteCampo(Immobili_esercizio)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",Immobili_esercizio,"","");
	        if (doc.dich.esisteCampo(A10_esercizio)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",A10_esercizio,"","");
	        if (doc.dich.esisteCampo(Abitativi_esercizio)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",Abitativi_esercizio,"","");
	        if (doc.dich.esisteCampo(Altre_esercizio)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",Altre_esercizio,"","");
	        if (doc.dich.esisteCampo(Piccoli_esercizio)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",Piccoli_esercizio,"","");
	        if (doc.dich.esisteCampo(Redditi_esclusi)) DIA(Costanti.BLOCCANTE_NO_BP,"4562",Redditi_esclusi,"","");
	    }
	    
	    String diagnostico4563="4563";
		// The code stays 4563 unless ASSISTENZA and liqRN are both true. In that case quadro RF
		// gets 5561 and any other quadro gets 5562.
		if (Costanti.ASSISTENZA) {
			if (liqRN) {
				if (quadro.equals("RF")) {
					diagnostico4563="5561";
				} else {
					diagnostico4563="5562";
				}
			}
		}
		
		// Raised only when obbligoPresunti is set, the exclusion code is 0, 40, 50 or 60, no
		// interpello field is set, casi_particolari is not 1 and Totale_presunti is zero.
		if ( obbligoPresunti && ( L(Cause_esclusione) == 0 || L(Cause_esclusione) == 40 || L(Cause_esclusione) == 50 || L(Cause_esclusione) == 60 ) && 
				L(Interpello_Redditi) == 0 && L(Interpello_IRAP) == 0 && L(Interpello_IVA) == 0 && L(casi_particolari) != 1 && L(Totale_presunti) == 0 ) {
        	DIA( Costanti.BLOCCANTE_NO_BP, diagnostico4563, Totale_presunti, "", "");
        } 
        
	    codice=Reddito_presunto;
	    // Uses the same per-term rounding, applied to the column 004 fields at lower rates, so
	    // 100000 at 0.015 gives 1500.
	    calcolato=Math.round(L(Titoli_crediti_esercizio) * 0.015) +
	    Math.round(L(Immobili_esercizio) * 0.0475) +
	    Math.round(L(A10_esercizio) * 0.04) +
	    Math.round(L(Abitativi_esercizio) * 0.03) +
	    Math.round(L(Altre_esercizio) * 0.12) +
	    Math.round(L(Piccoli_esercizio) * 0.009);
	    inserisciCampo(codice,calcolato);
	    // The multiplication check and the 4564 check apply only when Totale_effettivi is present
	    // and below Totale_presunti, with casi_particolari at 0.
	    if (doc.dich.esisteCampo(Totale_effettivi) && L(Totale_effettivi)<L(Totale_presunti) && L(casi_particolari)==0)
	    {
	        controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP,7);
	        if (!doc.dich.esisteCampo(Reddito_presunto)) DIA(Costanti.BLOCCANTE_NO_BP,"4564",Reddito_presunto,"","");
	    }
	    codice=Reddito_imponibile_minimo;
	    // The result is not clamped at zero, so 1500 less 2000 gives -500.
	    calcolato=L(Reddito_presunto)-L(Redditi_esclusi);
	    inserisciCampo(codice,calcolato);
	    controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
	}

	public SezioneOperativita(ContenutoDocumento doc, String quadro, int prima_riga,boolean obbligo, boolean liqRN) 
	{
		super(doc, quadro, prima_riga);
		this.obbligoPresunti=obbligo;
		this.liqRN=liqRN;
	}
}
