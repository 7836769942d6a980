package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Checks the operating-company section of a return: builds field codes from quadro, row and
 * modulo, computes the presumed totals and minimum taxable income, and raises blocking diagnostics
 * when the data are inconsistent.
 */
public class SezioneOperativita extends Sezione {

	boolean obbligoPresunti;
	boolean liqRN = false;
	boolean esiste_ACE = false;
	String modulo;

	protected void liquidaComponente() {

		String Impegno_scioglimento = "";
		String Cause_esclusione = "";
		String Cause_disapplicazione = "";
		String Perdita_sistematica = "";
		String Interpello_Redditi = "";
		String Interpello_IRAP = "";
		String Interpello_IVA = "";
		String casi_particolari = "";
		String Titoli_crediti_medio = "";
		String Titoli_crediti_esercizio = "";
		String Immobili_medio = "";
		String Immobili_esercizio = "";
		String A10_medio = "";
		String A10_esercizio = "";
		String Abitativi_medio = "";
		String Abitativi_esercizio = "";
		String Altre_medio = "";
		String Altre_esercizio = "";
		String Piccoli_medio = "";
		String Piccoli_esercizio = "";
		String Totale_presunti = "";
		String Totale_effettivi = "";
		String Reddito_presunto = "";
		String Redditi_esclusi = "";
		String ACE = "";
		String Reddito_imponibile_minimo = "";
		String Startup = "";
		String codice;
		String codice_campo_errato;
		boolean startup;
		boolean esclusioneDisapplicazione;
		boolean impegnoScioglimento;
		boolean perditaSistematica;
		boolean interpello;
		boolean casiParticolari;
		boolean testOperativita;
		long calcolato;
		String diag;
		String diagnostico4563 = "4563";

		// Field codes are quadro + 3-digit row + 3-char column + 8-digit modulo, e.g. "RF" + "045"
		// + "001" + "00000001".
		Startup = quadro + Util.formNum(3, primaRiga) + 
                "A00" + modulo;

		Impegno_scioglimento = quadro + Util.formNum(3, primaRiga) + 
                "000" + modulo;
		// Indica se richiedo il reddito presunto in relazione all'impegno a
		// sciogliere una societa'

		Cause_esclusione = quadro + Util.formNum(3, primaRiga) + "001" + modulo;
		// Indica le cause di esclusione per l'anno di riferimento

		Cause_disapplicazione = quadro + Util.formNum(3, primaRiga) + 
                "002" + modulo;
		// Indica la cause di disapplicazione per l'anno di riferimento

		Perdita_sistematica = quadro + Util.formNum(3, primaRiga) + "003" + modulo;
		// Indica se c'e' stata una perdita sistematica

		Interpello_Redditi = quadro + Util.formNum(3, primaRiga) + 
                "004" + modulo;
		// Indica se e' stato presentato tutto o in parte istanza d'interpello
		// relativa ai redditi

		if (!quadro.equals("FC")) {
			Interpello_IRAP = quadro + Util.formNum(3, primaRiga) + 
                    "005" + modulo;
			// Indica se e' stato presentato tutto o in parte istanza
			// d'interpello relativa all'IRAP

			Interpello_IVA = quadro + Util.formNum(3, primaRiga) + "006"
					+ modulo;
			// Indica se e' stato presentato tutto o in parte istanza
			// d'interpello relativa all'IVA

			casi_particolari = quadro + Util.formNum(3, primaRiga) + "007"
					+ modulo;
			// Indica se ricorrono determinate situazioni elencate dal modello e
			// dalle relative istruzioni
		} else {
			// In quadro FC the IRAP and IVA interpello codes both point at column 004, the same
			// field as Interpello_Redditi, and casi particolari moves to 005.
			Interpello_IRAP = quadro + Util.formNum(3, primaRiga) + "004"
					+ modulo;
			// Indica se e' stato presentato tutto o in parte istanza
			// d'interpello relativa all'IRAP

			Interpello_IVA = quadro + Util.formNum(3, primaRiga) + "004" + modulo;
			// Indica se e' stato presentato tutto o in parte istanza
			// d'interpello relativa all'IVA

			casi_particolari = quadro + Util.formNum(3, primaRiga) + "005"
					+ modulo;
			// Indica se ricorrono determinate situazioni elencate dal modello e
			// dalle relative istruzioni
		}

		// Detail rows sit below primaRiga: rows +1 to +6 hold the asset categories, with the
		// average in column 001 and the year value in column 004.
		Titoli_crediti_medio = quadro + Util.formNum(3, primaRiga + 1) + "001" + modulo;
		// Importo medio per titoli e crediti

		Titoli_crediti_esercizio = quadro + Util.formNum(3, primaRiga + 1) + "004"
				+ modulo;

		Immobili_medio = quadro + Util.formNum(3, primaRiga + 2) + "001" + modulo;
		// Importo medio per immobili
		Immobili_esercizio = quadro + Util.formNum(3, primaRiga + 2) + "004" + modulo;

		A10_medio = quadro + Util.formNum(3, primaRiga + 3) + "001" + modulo;
		// Importo medio per immobili di categoria catastale A10
		A10_esercizio = quadro + Util.formNum(3, primaRiga + 3) + "004" + modulo;

		Abitativi_medio = quadro + Util.formNum(3, primaRiga + 4) + "001" + modulo;
		// Importo medio per immobili abitativi
		Abitativi_esercizio = quadro + Util.formNum(3, primaRiga + 4) + "004" + modulo;

		Altre_medio = quadro + Util.formNum(3, primaRiga + 5) + "001" + modulo;
		// Importo medio per altre attivita'
		Altre_esercizio = quadro + Util.formNum(3, primaRiga + 5) + "004" + modulo;

		Piccoli_medio = quadro + Util.formNum(3, primaRiga + 6) + "001" + modulo;
		Piccoli_esercizio = quadro + Util.formNum(3, primaRiga + 6) + "004" + modulo;

		Totale_presunti = quadro + Util.formNum(3, primaRiga + 7) + "002" + modulo;
		Totale_effettivi = quadro + Util.formNum(3, primaRiga + 7) + "003" + modulo;

		Reddito_presunto = quadro + Util.formNum(3, primaRiga + 7) + "005" + modulo;

		Redditi_esclusi = quadro + Util.formNum(3, primaRiga + 8) + "001" + modulo;

		// With ACE the row +8 columns shift: ACE takes column 001 and Redditi_esclusi moves to
		// column 002.
		if (!esiste_ACE) {
			Reddito_imponibile_minimo = quadro + Util.formNum(3, primaRiga + 9)
					+ "001" + modulo;
		} else {
			ACE = quadro + Util.formNum(3, primaRiga + 8) + "001" + modulo;
			Redditi_esclusi = quadro + Util.formNum(3, primaRiga + 8) + "002"
					+ modulo;
			Reddito_imponibile_minimo = quadro + Util.formNum(3, primaRiga + 9)
					+ "001" + modulo;
		}

		// inizializzazione
		inserisciCampo(Reddito_presunto, 0.0);
		// Computed fields are zeroed first, so a later check that reads them never sees a value
		// left over from the input.
		inserisciCampo(Totale_presunti, 0.0);
		inserisciCampo(Reddito_imponibile_minimo, 0.0);

		// controllo che la causa di disapplicazione non sia indicata insieme
		// a startup, cause di esclusione o interpello
		if (I(Cause_disapplicazione) != 0) {
			// Interpello only counts as present when IVA and IRAP are both set and Redditi is 1 or
			// 3, the same test used for the interpello flag below.
			if (L(Startup) == 1 || L(Cause_esclusione) != 0
					|| (L(Interpello_IVA) != 0 && L(Interpello_IRAP) != 0 && (L(Interpello_Redditi) == 1 || L(Interpello_Redditi) == 3))) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4749",
						Cause_disapplicazione, "", "");
			}

		}

		// controllo caselle incompatibili con perdita sistematica
		if (I(Perdita_sistematica) != 0) {
			if (L(Startup) == 1 || L(Cause_esclusione) != 0
					|| L(Interpello_Redditi) == 2
					|| L(Interpello_Redditi) == 3)
				DIA(d.getInf().BLOCCANTE_NO_BP, "4750",
						Perdita_sistematica, "", "");
		}

		// diag ends up as the code of the last condition that matched, so when several hold, the
		// later check in this sequence decides which diagnostic is shown.
		diag = "";

		// startup
		startup = false;
		if (L(Startup) == 1) {
			startup = true;
			diag = "4179";
		}

		// cause di esclusione/disapplicazione

		esclusioneDisapplicazione = false;
		// Only disapplication causes 2, 3, 7, 8, 9 and 99 excuse the averages; 4, 5 and 6 still
		// require the presumed totals (see the obbligoPresunti check).
		if (L(Cause_esclusione) != 0 || L(Cause_disapplicazione) == 2
				|| L(Cause_disapplicazione) == 3
				|| L(Cause_disapplicazione) == 7
				|| L(Cause_disapplicazione) == 8
				|| L(Cause_disapplicazione) == 9
				|| L(Cause_disapplicazione) == 99) {
			esclusioneDisapplicazione = true;
			diag = "4161";
		}

		// impegno scioglimento
		impegnoScioglimento = false;
		if (L(Impegno_scioglimento) != 0) {
			impegnoScioglimento = true;
			diag = "4162";
		}

		// perdita sistematica
		perditaSistematica = false;
		if (L(Perdita_sistematica) == 1) {
			perditaSistematica = true;
			diag = "4163";
		}

		// interpello
		interpello = false;
		if ((L(Interpello_Redditi) == 1 || L(Interpello_Redditi) == 3)
				&& L(Interpello_IRAP) != 0 && L(Interpello_IVA) != 0) {
			interpello = true;
			diag = "4164";
		}

		// casi particolari
		casiParticolari = false;
		if (L(casi_particolari) == 1) {
			casiParticolari = true;
			diag = "4165";
		}

		// diagnostici incompatibili con dati presunti
		if (startup || esclusioneDisapplicazione || impegnoScioglimento
				|| perditaSistematica || interpello || casiParticolari) {
			if (doc.dich.esisteCampo(Titoli_crediti_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Titoli_crediti_medio, "", "");
			if (doc.dich.esisteCampo(Immobili_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Immobili_medio, "", "");
			if (doc.dich.esisteCampo(A10_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, A10_medio, "", "");
			if (doc.dich.esisteCampo(Abitativi_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Abitativi_medio, "", "");
			if (doc.dich.esisteCampo(Altre_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Altre_medio, "", "");
			if (doc.dich.esisteCampo(Piccoli_medio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Piccoli_medio, "", "");
			if (doc.dich.esisteCampo(Totale_effettivi))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Totale_effettivi, "", "");
		}

		// calcolo totale presunti
		calcolato = (  
		Math.round(L(Titoli_crediti_medio) * 0.02)				
		+ Math.round(L(Immobili_medio) * 0.06)					
		+ Math.round(L(A10_medio) * 0.05)
		+ Math.round(L(Abitativi_medio) * 0.04)
		+ Math.round(L(Altre_medio) * 0.15)					
		+ Math.round(L(Piccoli_medio) * 0.01));
		codice = Totale_presunti;

		inserisciCampo(codice, calcolato);
		// The declared total may differ from the computed one only within the tolerance passed as
		// 7.
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, 7);

		// controllo che se esiste causa di esclusione/disapplicazione/impegno
		// allo scioglimento/interpello/casi particolari i dati effettivi
		// siano assenti

		esclusioneDisapplicazione = false;
		if (L(Cause_esclusione) != 0
				|| ((L(Cause_disapplicazione) == 2 || L(Cause_disapplicazione) == 3
						|| L(Cause_disapplicazione) == 7 || L(Cause_disapplicazione) == 8
						|| L(Cause_disapplicazione) == 9 || L(Cause_disapplicazione) == 99) 
						&& I(Perdita_sistematica) != 1)) {
			esclusioneDisapplicazione = true;
			diag = "4166";
		}

		impegnoScioglimento = false;
		if (L(Impegno_scioglimento) != 0 && L(Perdita_sistematica) != 1) {
			impegnoScioglimento = true;
			diag = "4167";
		}

		interpello = false;
		if (L(Interpello_Redditi) == 3 && L(Interpello_IRAP) != 0
				&& L(Interpello_IVA) != 0) {
			interpello = true;
			diag = "4168";
		}

		casiParticolari = false;
		if (L(casi_particolari) != 0) {
			casiParticolari = true;
			diag = "4169";
		}

		// test di operativita' superato: effettivi maggiori dei presunti
		testOperativita = false;
		// Effective above presumed means the test is passed, so year values must not be filled in.
		if (doc.dich.esisteCampo(Totale_effettivi) && L(Totale_effettivi) > L(Totale_presunti)) {
			testOperativita = true;
			diag = "4170";
		}

		if (startup || esclusioneDisapplicazione || impegnoScioglimento
				|| interpello || casiParticolari || testOperativita) {
			if (doc.dich.esisteCampo(Titoli_crediti_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Titoli_crediti_esercizio, "", "");
			if (doc.dich.esisteCampo(Immobili_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Immobili_esercizio, "", "");
			if (doc.dich.esisteCampo(A10_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, A10_esercizio, "", "");
			if (doc.dich.esisteCampo(Abitativi_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Abitativi_esercizio, "", "");
			if (doc.dich.esisteCampo(Altre_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Altre_esercizio, "", "");
			if (doc.dich.esisteCampo(Piccoli_esercizio))
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Piccoli_esercizio, "", "");
		}

		// controllo che se esiste almeno una delle condizioni per cui non e'
		// richiesto il reddito presunto i redditi esclusi siano assenti

		if (esclusioneDisapplicazione || impegnoScioglimento || interpello
				|| perditaSistematica || casiParticolari || testOperativita) {
			// Clears the first-pass casiParticolari flag so that the Redditi_esclusi check depends
			// only on the conditions set below. perditaSistematica is then reused for the
			// interpello-redditi-1 case.
			casiParticolari = false;
		}
		if (L(casi_particolari) == 1 && L(Perdita_sistematica) != 1) {
			casiParticolari = true;
			diag = "4160";
		}

		perditaSistematica = false;
		if (L(Interpello_Redditi) == 1 && L(Interpello_IRAP) != 0
				&& L(Interpello_IVA) != 0 && L(Perdita_sistematica) != 1) {
			perditaSistematica = true;
			diag = "4172";
		}

		if ((startup || esclusioneDisapplicazione || impegnoScioglimento
				|| interpello || perditaSistematica || casiParticolari || testOperativita)) {		
			if (doc.dich.esisteCampo(Redditi_esclusi)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, diag, Redditi_esclusi, "", "");
			}
		}

		// se il quadro e' obbligatorio e non ricorre alcuna condizione di
		// esclusione, il totale presunti deve essere indicato

		if (d.getInf().ASSISTENZA && liqRN) {
			if (this.quadro.equals("FC")) {
				diagnostico4563 = "5557";
			} else {
				if (this.quadro.equals("RF")) {
					diagnostico4563 = "5561";
				} else {
					diagnostico4563 = "5562";
				}
			}
		}

		codice_campo_errato = Totale_presunti;
		// Under ASSISTENZA the error is placed on the first input field rather than on the
		// computed total.
		if (d.getInf().ASSISTENZA)
			codice_campo_errato = Titoli_crediti_medio;

		// Raises an error only when the quadro is required, no exclusion condition applies, and
		// the computed total is still zero.
		if (obbligoPresunti && !startup
				&& L(Cause_esclusione) == 0
				&& (L(Cause_disapplicazione) == 0 || L(Cause_disapplicazione) == 4 
						|| L(Cause_disapplicazione) == 5 || L(Cause_disapplicazione) == 6)
				&& (L(Interpello_Redditi) != 1 && L(Interpello_Redditi) != 3
						|| L(Interpello_IRAP) == 0 || L(Interpello_IVA) == 0)
				&& L(casi_particolari) != 1 && L(Perdita_sistematica) != 1
				&& L(Impegno_scioglimento) != 1 && L(Totale_presunti) == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, diagnostico4563, codice_campo_errato, "", "");
		}

		// calcolo reddito presunto
		codice = Reddito_presunto;

		// Year values use lower rates than the averages, e.g. Altre 1000 -> 120 against 150.
		calcolato = Math.round(L(Titoli_crediti_esercizio) * 0.015) 
		+  Math.round(L(Immobili_esercizio) * 0.0475) 
		+  Math.round(L(A10_esercizio) * 0.04)	
		+  Math.round(L(Abitativi_esercizio) * 0.03)
		+  Math.round(L(Altre_esercizio) * 0.12)	
		+  Math.round(L(Piccoli_esercizio) * 0.009);

		inserisciCampo(codice, calcolato);

		codice_campo_errato = Reddito_presunto;
		if (d.getInf().ASSISTENZA)
			codice_campo_errato = Titoli_crediti_esercizio;

		// se il test di operativita' non e' superato il reddito presunto
		// deve essere indicato

		if (L(casi_particolari) == 0
				&& (L(Totale_effettivi) < L(Totale_presunti) || L(Perdita_sistematica) == 1)) {
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP, 7);
			if (!doc.dich.esisteCampo(Reddito_presunto)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "4564", codice_campo_errato, "", "");
			}
		}

		// controllo che l'ACE non superi il minore tra reddito presunto e
		// il campo RS04500700000001
		if (esiste_ACE) {
			// ACE is capped by the smaller of the presumed income and that RS field.
			calcolato = Math.min(L(Reddito_presunto),
					L("RS04500700000001"));
			if (L(ACE) > calcolato)
				DIA(((InfUnico) d
						.getInf()).BLOCCANTE_NO_BP, "4147", ACE, S(ACE));

			// Controllo che i redditi esclusi non siano inferiori all'ACE
			if (L(Redditi_esclusi) < L(ACE)) {
				DIA(((InfUnico) d
						.getInf()).BLOCCANTE_NO_BP, "5872", ACE, S(ACE));
			}
		}

		// calcolo reddito imponibile minimo
		codice = Reddito_imponibile_minimo;
		// Can be negative when the excluded income exceeds the presumed income; no floor is
		// applied.
		calcolato = L(Reddito_presunto) - L(Redditi_esclusi);

		inserisciCampo(codice, calcolato);
		
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	}

	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int prima_riga, boolean obbligo, boolean liqRN) {
		this(d, doc, quadro, numMod, prima_riga, obbligo, liqRN, false);
	}

	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro,
			int prima_riga, boolean obbligo, boolean liqRN) {
		this(d, doc, quadro, 1, prima_riga, obbligo, liqRN, false);
	}

	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro,
			int prima_riga, boolean obbligo, boolean liqRN, boolean ACE) {
		this(d, doc, quadro, 1, prima_riga, obbligo, liqRN, ACE);
	}

	public SezioneOperativita(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int prima_riga, boolean obbligo, boolean liqRN,
			boolean ACE) {
		super(d, doc, quadro, prima_riga);
		this.obbligoPresunti = obbligo;
		this.liqRN = liqRN;
		this.esiste_ACE = ACE;
		this.modulo = Util.formNum(8, numMod);
	}

}
