/*
 * Checks and computes one section of rows in a quadro. The section runs from primaRiga to
 * primaRiga+9 in one module. liquidaComponente first builds the field codes, then reads flags from
 * the first row. Where conflicting flags and filled amounts coexist, it passes diagnostic codes to
 * DIA. It then writes three derived amounts in sequence, each checked against its declared value:
 * weighted sums of the medio amounts, then weighted sums of the esercizio amounts, then the row +9
 * result. Every constructor ends in the nine-argument one, which defaults numMod to 1 and ACE to
 * false when they are not given.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Studi di settore<br>
 * <br>
 * Sezione di Operatività<br>
 * Parametri:<br>
 * prima_riga = numero riga iniziale per l'utilizzo<br>
 * liqRN = true se è segnalato il rapido normale<br>
 *
 */
public class SezioneOperativita extends Sezione {

	/**
	 * obbligoCompilazione, liqRN and esiste_ACE are fixed by the constructor and only read by
	 * liquidaComponente; esiste_ACE decides the column layout of row primaRiga+8.
	 */
	boolean obbligoCompilazione, liqRN = false, esiste_ACE = false;
	/**
	 * Eight-place form of the module number, appended to every field code built below.
	 */
	String modulo;
	protected boolean isImpresaSociale = false;

	/**
	 * Uses the given module number with no ACE column.
	 */
	public SezioneOperativita(boolean isImpresaSociale, Trace d, ContenutoDocumento doc, String quadro, long numMod, int prima_riga, boolean obbligo, boolean liqRN) {
		this(isImpresaSociale, d,doc,quadro, numMod, prima_riga, obbligo, liqRN, false);
	}

	/**
	 * Module 1, no ACE column.
	 */
	public SezioneOperativita(boolean isImpresaSociale, Trace d, ContenutoDocumento doc, String quadro, int prima_riga, boolean obbligo, boolean liqRN) {
		this(isImpresaSociale, d,doc,quadro, 1, prima_riga, obbligo, liqRN, false);
	}

	/**
	 * Module 1, with the ACE column when ACE is true.
	 */
	public SezioneOperativita(boolean isImpresaSociale, Trace d, ContenutoDocumento doc, String quadro, int prima_riga, boolean obbligo, boolean liqRN, boolean ACE) {
		this(isImpresaSociale, d,doc,quadro,1, prima_riga, obbligo, liqRN, ACE);
	}

	/**
	 * Every other constructor delegates here; the superclass keeps quadro and prima_riga, which
	 * later become primaRiga.
	 */
	public SezioneOperativita(boolean isImpresaSociale, Trace d, ContenutoDocumento doc, String quadro, long numMod, int prima_riga, boolean obbligo, boolean liqRN, boolean ACE) {
		super(d,doc, quadro, prima_riga);
		obbligoCompilazione = obbligo;
		this.liqRN = liqRN;
		esiste_ACE = ACE;
		modulo = Util.formNum(8, numMod);
		
		this.isImpresaSociale = isImpresaSociale;
	}



	@Override
	protected void liquidaComponente() {
		String Impegno_scioglimento = "",
				Cause_esclusione = "",
				Cause_disapplicazione = "",
				Perdita_sistematica = "",
				irSocNonOperativa = "",
				irSocPerditaSistematica = "",
				Interpello_IRAP = "",
				Interpello_IVA = "",
				casi_particolari = "",
				Titoli_crediti_medio = "",
				Titoli_crediti_esercizio = "",
				Immobili_medio = "",
				Immobili_esercizio = "",
				A10_medio = "",
				A10_esercizio = "",
				Abitativi_medio = "",
				Abitativi_esercizio = "",
				Altre_medio = "",
				Altre_esercizio = "",
				Piccoli_medio = "",
				Piccoli_esercizio = "",
				Totale_presunti = "",
				Totale_effettivi = "",
				Reddito_presunto = "",
				Agevolazioni = "",
				Variazioni_aumento = "",
				Redditi_esclusi = "",
				ACE = "",
				Reddito_imponibile_minimo = "",
				Startup = "";
		
	// The first row carries the flags: Startup in column A00 and the others in columns 000 to 005;
	// each code is quadro, three-place row, column, module.
	Startup= quadro+Util.formNum(3, primaRiga)+"A00" + modulo;
	Impegno_scioglimento = quadro+Util.formNum(3, primaRiga)+"000" + modulo;
	Cause_esclusione = quadro+Util.formNum(3, primaRiga)+"001" + modulo;
	Cause_disapplicazione = quadro+Util.formNum(3, primaRiga)+"002" + modulo;
	Perdita_sistematica = quadro+Util.formNum(3, primaRiga)+"003" + modulo;
	irSocNonOperativa = quadro+Util.formNum(3, primaRiga)+"004" + modulo;
	irSocPerditaSistematica = quadro+Util.formNum(3, primaRiga)+"005" + modulo;

	// In RS the interpello fields and casi particolari sit at columns 006 to 008 of the first row.
	if(quadro.equals("RS")){
				Interpello_IRAP = quadro+Util.formNum(3, primaRiga)+"006" + modulo;
				Interpello_IVA = quadro+Util.formNum(3, primaRiga)+"007" + modulo;
				casi_particolari = quadro+Util.formNum(3, primaRiga)+"008" + modulo;
	}else{
				Interpello_IRAP = quadro+Util.formNum(3, primaRiga)+"004" + modulo;
				Interpello_IVA = quadro+Util.formNum(3, primaRiga)+"004" + modulo;
				casi_particolari = quadro+Util.formNum(3, primaRiga)+"006" + modulo;
	}
	
	// Rows primaRiga+1 to +6 each hold a medio amount in column 001 and an esercizio amount in
	// column 004; row +7 holds the two totals and the presumed income, and row +9 the final
	// minimum.
	Titoli_crediti_medio = quadro+Util.formNum(3, primaRiga+1)+"001" + modulo;
	Titoli_crediti_esercizio = quadro+Util.formNum(3, primaRiga+1)+"004" + modulo;
	Immobili_medio = quadro+Util.formNum(3, primaRiga+2)+"001" + modulo;
	Immobili_esercizio = quadro+Util.formNum(3, primaRiga+2)+"004" + modulo;
	A10_medio = quadro+Util.formNum(3, primaRiga+3)+"001" + modulo;
	A10_esercizio = quadro+Util.formNum(3, primaRiga+3)+"004" + modulo;
	Abitativi_medio = quadro+Util.formNum(3, primaRiga+4)+"001" + modulo;
	Abitativi_esercizio = quadro+Util.formNum(3, primaRiga+4)+"004" + modulo;
	Altre_medio = quadro+Util.formNum(3, primaRiga+5)+"001" + modulo;
	Altre_esercizio = quadro+Util.formNum(3, primaRiga+5)+"004" + modulo;
	Piccoli_medio = quadro+Util.formNum(3, primaRiga+6)+"001" + modulo;
	Piccoli_esercizio = quadro+Util.formNum(3, primaRiga+6)+"004" + modulo;
	Totale_presunti = quadro+Util.formNum(3, primaRiga+7)+"002" + modulo;
	Totale_effettivi = quadro+Util.formNum(3, primaRiga+7)+"003" + modulo;
	Reddito_presunto = quadro+Util.formNum(3, primaRiga+7)+"005" + modulo;
	Reddito_imponibile_minimo = quadro+Util.formNum(3, primaRiga+9)+"001" + modulo;
	
	// For an impresa sociale, the method flags 3866 and carries on when any of rows primaRiga to
	// primaRiga+9 exists; when none exists it returns before anything is written.
	if( doc.esisteSezione(quadro, primaRiga, primaRiga+9) && isImpresaSociale) {
		DIA(d.getInf().BLOCCANTE_NO_BP, "3866", Cause_esclusione,"","");
	} else if (isImpresaSociale) {
		return;
	}  
	
	
	
	// Row +8 layout: FC has only Redditi_esclusi at 001, so Agevolazioni, Variazioni_aumento and
	// ACE stay empty strings; without ACE the three fields take 001 to 003; with ACE, ACE takes
	// 001 and the others shift one column right.
	if(quadro.equals("FC")){


		Redditi_esclusi =quadro+Util.formNum(3, primaRiga+8)+"001" + modulo;
	}
	else if(!esiste_ACE){
	
	Agevolazioni =quadro+Util.formNum(3, primaRiga+8)+"001" + modulo;
	Variazioni_aumento =quadro+Util.formNum(3, primaRiga+8)+"002" + modulo;
	Redditi_esclusi =quadro+Util.formNum(3, primaRiga+8)+"003" + modulo;
	}else{
		
		ACE =quadro+Util.formNum(3, primaRiga+8)+"001" + modulo;
		Agevolazioni =quadro+Util.formNum(3, primaRiga+8)+"002" + modulo;
		Variazioni_aumento =quadro+Util.formNum(3, primaRiga+8)+"003" + modulo;
		Redditi_esclusi =quadro+Util.formNum(3, primaRiga+8)+"004" + modulo;
	}
	boolean controlloCompilati = doc.esisteSezione(quadro,primaRiga, primaRiga+9);
	// 5273 needs all of these: not FC, field B65 equal to 23, B66 not 8, some row of the section
	// present, and a model name starting with RSP.
	if(	!(quadro.equals("FC")) &&
			L("B65") ==  23 &&
			L("B66")!= 8 &&
			controlloCompilati &&
			d.getInf().getNomeModello().startsWith("RSP")			
				){
DIA(d.getInf().BLOCCANTE_NO_BP, "5273", Cause_esclusione,"","");


	}
	// inizializzazioni
	inserisciCampo(Reddito_presunto, 0.0);
	// These outputs are zeroed first because Reddito_presunto and ACE are written again only under
	// later conditions; when those conditions fail, the fields keep 0.
	inserisciCampo(Totale_presunti, 0.0);
	inserisciCampo(Reddito_imponibile_minimo, 0.0);
	if(esiste_ACE){
	inserisciCampo(ACE, 0.0);}	
	
	String diagn = "";
	
	// A flag counts as set when its integer value is non-zero.
	boolean startup = I(Startup) != 0;
	
	boolean impegnoScioglimento =
			(I(Impegno_scioglimento) != 0);
	
	boolean esclusione =
			(I(Cause_esclusione) != 0);
	
	boolean irSocNonOper = I(irSocNonOperativa) != 0;
	
	boolean irSocPerdita = I(irSocPerditaSistematica) != 0;
	
	// Both interpello fields must be non-zero.
	boolean IRAP_IVA = I(Interpello_IRAP) != 0 && I(Interpello_IVA) != 0;
	
	// Only these disapplication codes count. For example, code 1 still triggers the 3680/3698
	// checks below, but it leaves this flag false.
	boolean disapplSocNonOpe =
			(L(Cause_disapplicazione) == 2L ||
			L(Cause_disapplicazione) == 3L ||
			L(Cause_disapplicazione) == 7L ||
			L(Cause_disapplicazione) == 8L ||
			L(Cause_disapplicazione) == 9L ||
			L(Cause_disapplicazione) == 99L);
	
	// Disapplicazione
	if (I(Cause_disapplicazione) != 0) {
		// In FC, 3698 flags a disapplication alongside exclusion or irSocNonOper; elsewhere 3680
		// applies, and since && binds tighter than ||, irSocNonOper counts only together with
		// IRAP_IVA.
		if (quadro.equals("FC") && (esclusione || irSocNonOper)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3698",Cause_disapplicazione,"","");
		}
		else if (esclusione || startup || irSocNonOper && IRAP_IVA) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "3680",Cause_disapplicazione,"","");
		}
	}
	// Perdita sistematica
	if (I(Perdita_sistematica) != 0) {
		if (startup || esclusione || irSocPerdita) {
			// The code depends on the form: 3699 for FC, 3671 for a model starting with RSC, 3700
			// otherwise.
			DIA(d.getInf().BLOCCANTE_NO_BP,(quadro.equals("FC") ? "3699" : d.getInf().getNomeModello().startsWith("RSC") ? "3671" : "3700"), Perdita_sistematica,"","");
		}
	}

	// ATTIVITA' SVOLTA PER 12 MESI
	if (startup) {
		// Each later match overwrites diagn, so the last true test wins. For example, with startup
		// and impegnoScioglimento both set, diagn ends as 3662, and casi_particolari equal to 1
		// overrides everything.
		diagn = "3679";
	}
	// ESCLUSIONE o Società Non Operativa
	if (esclusione || disapplSocNonOpe) {
		diagn = "3661";
	}
	// IMPEGNO SCIOGLIEMENTO o LIQUIDAZIONE
	if (impegnoScioglimento) {
		diagn = "3662";
	}
	// PERDITA SISTEMATICA
	if (L(Perdita_sistematica) == 1L) {
		diagn = "3663";
	}
	// SOCIETA' NON OPERATIVE
	if (irSocNonOper) {
		if (quadro.equals("FC")) {
			diagn = "3697";
		}
		else if (IRAP_IVA) {
			diagn = "3664";
		}
	}
	// CASI PARTICOLARI
	if (L(casi_particolari) == 1L) {
		diagn = "3665";
	}
	// The chosen code is flagged on each medio field that exists, and on Totale_effettivi.
	if (diagn != "") {
		// RICAVI PRESUNTI
		if (doc.dich.esisteCampo(Titoli_crediti_medio)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Titoli_crediti_medio, "","");
		}
		if (doc.dich.esisteCampo(Immobili_medio)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Immobili_medio, "","");
		}
		if (doc.dich.esisteCampo(A10_medio)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, A10_medio, "","");
		}
		if (doc.dich.esisteCampo(Abitativi_medio)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Abitativi_medio, "","");
		}
		if (doc.dich.esisteCampo(Altre_medio)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Altre_medio, "","");
		}
		if (doc.dich.esisteCampo(Piccoli_medio)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Piccoli_medio, "","");
		}
		if (doc.dich.esisteCampo(Totale_effettivi)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Totale_effettivi, "","");
		}
	}
	// RICAVI PRESUNTI
	long calcolato =
		Math.round(L(Titoli_crediti_medio) * 0.02) +
		Math.round(L(Immobili_medio) * 0.06) +
		Math.round(L(A10_medio) * 0.05) +
		Math.round(L(Abitativi_medio) * 0.04) +
		Math.round(L(Altre_medio) * 0.15) +
		Math.round(L(Piccoli_medio) * 0.01);
	// Each term is rounded on its own before summing. For example, Titoli medio 100000 gives 2000
	// and Immobili medio 50000 gives 3000, so the total is 5000.
	inserisciCampo(Totale_presunti, calcolato);
	controllaMoltiplicazione(Totale_presunti, calcolato, d.getInf().BLOCCANTE_NO_BP,7);
	// MANCA RICAVI SEMPLIFICATI
	if (d.getInf().ASSISTENZA && liqRN) {
		if (quadro.equals("FC")) {
			diagn = "3657";
		}
		else {
			diagn = "3682";
		}
	}
	else {
		diagn = "3683";
	}
	// True only when all six medio amounts are zero.
	boolean valoriMediAssenti = L(Titoli_crediti_medio) == 0 &&
			L(Immobili_medio) == 0 &&
			L(A10_medio) == 0 &&
			L(Abitativi_medio) == 0 &&
			L(Altre_medio) == 0 &&
			L(Piccoli_medio) == 0;
	// This fires only when compilation is required, all medio amounts are zero, and no exclusion,
	// listed disapplication, casi particolari or perdita sistematica applies. FC also needs
	// irSocNonOper unset; other quadri need no startup, no impegno and no
	// irSocNonOper-with-IRAP_IVA. The flag lands on Titoli_crediti_medio under ASSISTENZA,
	// otherwise on Totale_presunti.
	if (	obbligoCompilazione &&
			valoriMediAssenti &&
			!esclusione && !disapplSocNonOpe &&
			L(casi_particolari) != 1 &&
			L(Perdita_sistematica) != 1
			) {
		if (quadro.equals("FC") && !irSocNonOper) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, d.getInf().ASSISTENZA ? Titoli_crediti_medio : Totale_presunti, "","");
		}
		else if (!(startup || IRAP_IVA && irSocNonOper) && !impegnoScioglimento){
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, d.getInf().ASSISTENZA ? Titoli_crediti_medio : Totale_presunti, "","");
		}
	}

	// RICAVI EFFETTIVI
	diagn="";
	// This second chain covers the esercizio fields; again the last match wins, so 3670 (effettivi
	// above presunti) overrides every earlier code.
	if (startup) {
		diagn = "3679";
	}
	if (esclusione ||
			disapplSocNonOpe && L(Perdita_sistematica) != 1) {
		diagn = "3666";
	}
	if (impegnoScioglimento && L(Perdita_sistematica)!=1) {
		diagn = "3667";
	}
	if (irSocNonOper && irSocPerdita) {
		if (quadro.equals("FC")) {
			diagn = "3695";
		}
		else if (IRAP_IVA) {
			diagn = "3668";
		}
	}
	if (irSocNonOper && IRAP_IVA && L(Perdita_sistematica) != 1) {
		diagn = "3673";
	}
	if (L(casi_particolari) != 0) {
		diagn = "3669";
	}
	if (doc.dich.esisteCampo(Totale_effettivi) &&
			L(Totale_effettivi) > L(Totale_presunti)) {
		diagn = "3670";
	}
	if (diagn != "") {
			if (doc.dich.esisteCampo(Titoli_crediti_esercizio)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Titoli_crediti_esercizio,"","");
			}
			if (doc.dich.esisteCampo(Immobili_esercizio)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Immobili_esercizio,"","");
			}
			if (doc.dich.esisteCampo(A10_esercizio)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, A10_esercizio,"","");
			}
			if (doc.dich.esisteCampo(Abitativi_esercizio)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Abitativi_esercizio,"","");
			}
			if (doc.dich.esisteCampo(Altre_esercizio)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Altre_esercizio,"","");
			}
			if (doc.dich.esisteCampo(Piccoli_esercizio)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Piccoli_esercizio,"","");
			}
			}
	// REDDITO PRESUNTO
	calcolato =
		Math.round(L(Titoli_crediti_esercizio) * 0.015) +
		Math.round(L(Immobili_esercizio) * 0.0475) +
		Math.round(L(A10_esercizio) * 0.04) +
		Math.round(L(Abitativi_esercizio) * 0.03) +
		Math.round(L(Altre_esercizio) * 0.12) +
		Math.round(L(Piccoli_esercizio) * 0.009);
	// Reddito_presunto is written only when casi particolari is zero and either effettivi fall
	// below presunti or perdita sistematica is 1. For example, Immobili esercizio 200000
	// contributes 9500.
	if(	L(casi_particolari) == 0 && 
			(( ( L(Totale_effettivi) < L(Totale_presunti)) || I(Perdita_sistematica)==1))) {
		inserisciCampo(Reddito_presunto, calcolato);
		controllaMoltiplicazione(Reddito_presunto, calcolato, d.getInf().BLOCCANTE_NO_BP,7);
	}
	boolean valoriDellEsercizioAssenti = L(Titoli_crediti_esercizio) == 0 &&
			L(Immobili_esercizio) == 0 &&
			L(A10_esercizio) == 0 &&
			L(Abitativi_esercizio) == 0 &&
			L(Altre_esercizio) == 0 &&
			L(Piccoli_esercizio) == 0;
	// 3684 applies under the same condition as the write above, when all six esercizio amounts are
	// zero.
	if (	((L(casi_particolari) == 0) && (
				(L(Totale_effettivi) < L(Totale_presunti)) ||
				L(Perdita_sistematica) == 1)
			&& valoriDellEsercizioAssenti
			))
	{
	DIA(d.getInf().BLOCCANTE_NO_BP, "3684", d.getInf().ASSISTENZA ? Titoli_crediti_esercizio : Reddito_presunto, "","");
	
		}

	
	// This third chain covers row +8; here 3670 is tested first, so any later match replaces it.
	diagn = "";
	if (doc.dich.esisteCampo(Totale_effettivi) &&
			L(Totale_effettivi) > L(Totale_presunti)) {
		diagn = "3670";
	}
	if (esclusione) {
		diagn = "3666";
	}
	if (startup) {
		diagn = "3679";
	}
	if (irSocNonOper && irSocPerdita) {
		if (quadro.equals("FC")) {
			diagn = "3697";
		} else if (IRAP_IVA) {
			diagn = "3668";
		}
	}
	if (L(Perdita_sistematica) != 1) {
		if (disapplSocNonOpe) {
			diagn = "3666";
		}
		if (L(casi_particolari) == 1) {
			diagn = "3660";
		}
		if (impegnoScioglimento || irSocNonOper && IRAP_IVA) {
			diagn = "3672";
		}
	}
	if (diagn != "") {
		// ACE is flagged only when the layout has it, Agevolazioni and Variazioni_aumento only in
		// RS, and Redditi_esclusi whenever it exists.
		if (esiste_ACE && doc.dich.esisteCampo(ACE)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, ACE, "","");
		}
		if(quadro.equals("RS")){
		if (doc.dich.esisteCampo(Agevolazioni)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Agevolazioni, "","");
		}

		if (doc.dich.esisteCampo(Variazioni_aumento)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Variazioni_aumento, "","");
		}
		}
		if (doc.dich.esisteCampo(Redditi_esclusi)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagn, Redditi_esclusi, "","");
		}
	}
	// Redditi_esclusi is computed only in RS and only when the chain above chose no code.
	if(quadro.equals("RS") && 
			diagn.equalsIgnoreCase("")){
		calcolato = 0;
		if(esiste_ACE){
		// ACE is the adjusted presumed income, floored at zero and capped by the value in field
		// RS04501100000001. For example, 10000 - 2000 + 500 = 8500, and a cap of 6000 gives ACE
		// 6000.
		long calcolatoReddito = Math.max(
				L(Reddito_presunto) - L(Agevolazioni) + L(Variazioni_aumento), 0
				);
		calcolato = Math.min(Math.max(calcolatoReddito,0), 
				L("RS04501100000001"));
		
		inserisciCampo(ACE,calcolato);
		controllaUguaglianza(ACE, calcolato,d.getInf().BLOCCANTE_NO_BP);
		}
		
		// Without ACE, calcolato is still 0, so the result is Agevolazioni minus
		// Variazioni_aumento. With the numbers above, it is 6000 + 2000 - 500 = 7500.
		calcolato =  calcolato
				+ L(Agevolazioni)
				- L(Variazioni_aumento);
		
		
		inserisciCampo(Redditi_esclusi, calcolato);
		controllaUguaglianza(Redditi_esclusi, calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
	
	
	// For example, Reddito_presunto 10000 minus Redditi_esclusi 7500 gives a minimum of 2500.
	calcolato = L(Reddito_presunto) - L(Redditi_esclusi);
	inserisciCampo(Reddito_imponibile_minimo, calcolato);
	controllaUguaglianza(Reddito_imponibile_minimo, calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
}
