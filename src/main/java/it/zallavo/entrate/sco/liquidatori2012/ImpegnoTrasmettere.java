/*
 * Checks the intermediary commitment section of record B, using field codes read from a resource
 * string plus the supplier type and tax code given to the constructor. liquidaComponente first
 * decides from the supplier identity and the section's contents whether the section applies, then
 * validates its fields. It also applies extra checks for supplier type 6 and for the telematic
 * send and receive boxes. verificaData validates the commitment date against a window, and every
 * finding goes through DIA with a severity and a code.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class ImpegnoTrasmettere extends Sezione {

	private int tipoFornitore;
	private String CF;
	private String CF_fornitore;
	private String CF_rappresentante;
	private String CF_intermediario;
	private String codice_carica;
	private String casella_invio_telematico;
	private String casella_ricezione_telematico;
	private String casella_impegno;
	private String casella_invio_contribuente;
	private String casella_invio_sogetto;
	private String data_impegno;
	private String firma_intermediario;
	private String primo_giorno_impegno;



	/**
	 * Reads field B<codiceCampo> and reports 1015 if it is non-empty but not a valid date, or 1012
	 * if it is a valid numeric date outside dataInizio–dataFine. The location prefix depends on
	 * the range: 205 gives XXY followed by 5 formatted by Util.formNum(2, ...), while 42 gives XXB
	 * with 42. The result is always 0, and the caller discards it.
	 */
	private int verificaData(int codiceCampo, String dataInizio, String dataFine){
		int rc = 0;
		String data = S(("B"+codiceCampo));
		String codiceErrore = "";
	
		if (codiceCampo > 99 && codiceCampo <= 199){
			codiceErrore = "XXX"+Util.formNum(2, codiceCampo-100);
		}
		else if (codiceCampo > 199){
			codiceErrore = "XXY"+Util.formNum(2, codiceCampo-200);
		}
		else{
			codiceErrore = "XXB"+Util.formNum(2, codiceCampo);
		}
		
		if ((data.length() != 0) && (!Util.controlloData(data)))
			DIA(16,"1015", codiceErrore, data);
		else if((data.length() != 0) && Util.isNumericoAssoluto(data) && Util.controlloData(data)){
			if (!Util.isData1compresatraData2eData3(data, dataInizio, dataFine))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceErrore, data);
		}
		return rc;
	}
	public ImpegnoTrasmettere(Trace pTrace, ContenutoDocumento pD, String pQuadro, String pRisorse, int ptipoFornitore, String pCF_fornitore, String pPrimo_giorno){
		super(pTrace, pD, pQuadro);
		// Must run before the leggiRisorse calls below. CF_intermediario, firma_intermediario and
		// data_impegno are later cut after their first character and passed to Integer.parseInt,
		// so they must be one character followed by digits.
		inizializzaRisorse(pRisorse);
		tipoFornitore = ptipoFornitore;
		// Only the supplier code is trimmed; the field values it is compared with are used as
		// read.
		CF_fornitore = pCF_fornitore.trim();
		CF = leggiRisorse("CF");
		CF_rappresentante = leggiRisorse("CF_rappresentante");
		CF_intermediario = leggiRisorse("CF_intermediario");
		codice_carica = leggiRisorse("codice_carica");
		casella_invio_telematico = leggiRisorse("casella_invio_telematico");
		casella_ricezione_telematico = leggiRisorse("casella_ricezione_telematico");
		casella_impegno = leggiRisorse("casella_impegno");
		casella_invio_contribuente = leggiRisorse("casella_invio_contribuente");
		casella_invio_sogetto = leggiRisorse("casella_invio_sogetto");
		data_impegno = leggiRisorse("data_impegno");
		firma_intermediario = leggiRisorse("firma_intermediario");
		primo_giorno_impegno = pPrimo_giorno;

	}

	protected void liquidaComponente(){
		// Charge codes 2, 3, 4, 5, 7 and 11 count as a representative acting for the taxpayer. The
		// supplier is personal if it is the taxpayer, or such a representative.
		boolean rappresentantePersonale = ((L(codice_carica) == 2) || (L(codice_carica) == 3) || (L(codice_carica) == 4) || (L(codice_carica) == 5) || (L(codice_carica) == 7)
				|| (L(codice_carica) == 11));
		boolean personale = (CF_fornitore.equals(S(CF)) || (CF_fornitore.equals(S(CF_rappresentante)) && rappresentantePersonale));
		// The signature field is set to 0 before the presence check over the fields from the
		// intermediary tax code to the signature. It is set to 1 further down, once the section is
		// found to apply.
		inserisciCampo(firma_intermediario,"0");
		boolean esisteSezione = Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)), Integer.parseInt(firma_intermediario.substring(1))); 
		// The section is checked when a type 10 supplier is not personal, or when any field in
		// that range is present.
		if ((tipoFornitore == 10 && !personale) || esisteSezione){

			// Types 7 and 8 may not fill the section. After error 1396 the method returns, which
			// also skips the type 6 and telematic checks below.
			if ((tipoFornitore == 7) || (tipoFornitore == 8)) {
				DIA(16, "1396", "XXB", "");
				return;
			}
			String codice = CF_intermediario;
			if (S(codice).length() == 0) DIA(16, "1014", restituisciCodiceCampo("XX" + codice), "");
			
			codice = casella_impegno;
			if ((!codice.equals("")) && (L(codice) == 0)) DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");

			// Applies only when both send boxes are configured: both set to 1 gives 1307, and both
			// zero gives 1308.
			if ((!casella_invio_contribuente.equals("")) && (!casella_invio_sogetto.equals(""))){
				if ((S(casella_invio_contribuente).equals("1")) && (S(casella_invio_sogetto).equals("1"))) DIA(16, "1307", restituisciCodiceCampo("XX" + casella_invio_contribuente), "");
				else if ((L(casella_invio_contribuente) == 0) && (L(casella_invio_sogetto) == 0)) DIA(16, "1308", restituisciCodiceCampo("XX" + casella_invio_contribuente), "");
			}
			codice = data_impegno;
			// A zero date gives 1016. Otherwise, when a first allowed day is given, the date must
			// fall between that day and today.
			if (L(codice) == 0) DIA(16, "1016", restituisciCodiceCampo("XX" + codice), "");
			else if(primo_giorno_impegno.length() != 0){
				verificaData(Integer.parseInt(data_impegno.substring(1)), primo_giorno_impegno, Util.getDataCorrente());
			}
			codice = firma_intermediario;
			inserisciCampo(codice,"1");
			if (L(codice) == 0) DIA(16, "1310", restituisciCodiceCampo("XX" + codice), "");
		}
		
		if (tipoFornitore == 6){
			// For type 6, the taxpayer tax code must be exactly 11 digits, and the supplier must
			// be either the taxpayer or the intermediary entered in the section.
			if (!((Util.isNumericoAssoluto(S(CF)))&& ( S(CF).length() == 11))) DIA(16, "1305", restituisciCodiceCampo("XXB02"), "");
			String codice = CF_intermediario;
			if (!(CF_fornitore.equals(S(CF)) || CF_fornitore.equals(S(CF_intermediario)))) DIA(16, "1306", restituisciCodiceCampo("XX" + codice), "");
		}
				
		// Send and receive boxes must agree. Sending with no intermediary data is blocking,
		// receiving without sending is blocking, and sending without receiving only warns with
		// severity 4.
		if(!casella_invio_telematico.equals("")){
			if(!Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(CF_intermediario.substring(1)), Integer.parseInt(firma_intermediario.substring(1))))
				if (S(casella_invio_telematico).equals("1")) DIA(16, "1469", restituisciCodiceCampo("XX" + casella_invio_telematico), "");
			if (S(casella_ricezione_telematico).equals("1") && !S(casella_invio_telematico).equals("1")) DIA(16, "1470", restituisciCodiceCampo("XX" + casella_ricezione_telematico), "");
			if (!S(casella_ricezione_telematico).equals("1") && S(casella_invio_telematico).equals("1")) DIA(4, "1471", restituisciCodiceCampo("XX" + casella_invio_telematico), "");
		}
	}
}
