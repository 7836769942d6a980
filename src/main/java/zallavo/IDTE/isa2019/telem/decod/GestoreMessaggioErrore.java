/*
 * Turns one fixed-width DGN diagnostic record into lines of readable text. interpretaRecordsDGN
 * splits the record with RecordDGN and then adds, in order, the severity description (only when
 * isControlli is set), the attached record type, an ISA model and activity header, and the
 * message. The message is looked up among the controls of the ISA model built by IsaJaxbBuilder,
 * and otherwise among the CodiceErroreValidazione constants. Each lookup builds the model anew.
 */
package zallavo.IDTE.isa2019.telem.decod;

import it.mef.talvalix.isa.a2019.lib.isa.modello.Controlli;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Controllo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.result.ParamsResultUtil;
import it.mef.talvalix.isa.a2019.lib.validation.CodiceErroreValidazione;
import it.mef.talvalix.isa.a2019.lib.validation.TipologiaGravitaValidationResult;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder.IsaJaxbBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GestoreMessaggioErrore {

	public static String[] interpretaRecordsDGN(String recordDGN, boolean isControlli) throws Exception {

		List<String> v_str = new ArrayList<String>();
	
		RecordDGN objRecordDGN = new RecordDGN(recordDGN);
	
		String tipoRecordAlleagato = objRecordDGN.getTipoRecordAllegato();
		String codiceModello = objRecordDGN.getCodiceModello();
		String codiceAttivita = objRecordDGN.getCodiceAttivita();
		String gravitaErrore = objRecordDGN.getGravitaErrore();
	
		// Integer.parseInt throws NumberFormatException when the two severity characters are not
		// both digits (for example " 3"), and the exception leaves the method.
		int iGravitaErrore = Integer.parseInt(gravitaErrore);
	
		TipologiaGravitaValidationResult tipologiaGravitaValidationResult = TipologiaGravitaValidationResult.getTipologiaGravitaValidationResult(iGravitaErrore);
		String codiceErrore = objRecordDGN.getCodiceErrore();
		List<String[]> params = objRecordDGN.getParams();
	
		if (isControlli) {
			v_str.add(tipologiaGravitaValidationResult.getDescrizioneTelematica());
		}
		if (tipoRecordAlleagato != null && tipoRecordAlleagato.trim().length() > 0) {
			v_str.add("Record tipo " + tipoRecordAlleagato);
		}
	
		boolean flag = false;
		StringBuilder sb = new StringBuilder();
		// The header line is added only when the model code is non-blank. An activity code alone
		// is written to sb but never added, so a blank model with activity "123456" gives no
		// header.
		if (codiceModello != null && codiceModello.trim().length() > 0) {
			flag = true;
			sb.append("ISA ");
			sb.append(codiceModello);
		}
	
		if (codiceAttivita != null && codiceAttivita.trim().length() > 0) {
	
			if (flag) {
				sb.append(" - ");
			}
			sb.append("Attivita' ");
			sb.append(codiceAttivita);
		}
	
		if (flag) {
			v_str.add(sb.toString());
		}
	
		// The model's own controls come first. The generic validation codes are tried only when
		// the model has no message for this code.
		if (codiceModello != null) {
	
			String messaggioControllo = ottieniMessaggioErrore(codiceModello, codiceErrore);
			if (messaggioControllo == null) {
				messaggioControllo = ottieniCodiceErroreValidazione(codiceErrore, params);
			}
	
			if (messaggioControllo != null) {
				v_str.add(messaggioControllo);
			}
		}
	
		// Every returned array ends with this newline element, so it is never empty.
		v_str.add("\n");
	
		String[] arr_str = new String[v_str.size()];
		for (int i = 0; i < v_str.size(); i++) {
	
			arr_str[i] = v_str.get(i);
	
		}
	
		return arr_str;
	
	}

	/**
	 * Ottiene il messaggio corrispondente al controllo ISA
	 * 
	 * @param codiceModello
	 * @param codiceErrore
	 */
	private static String ottieniMessaggioErrore(String codiceModello, String codiceErrore) throws Exception {

		// The year is fixed, so the model definition is always read for 2019.
		String anno = "2019";
		Map<String, String> mappaCodiceErroreMsg = new HashMap<String, String>();

		IsaJaxbBuilder isaJaxbBuilder = new IsaJaxbBuilder(anno, codiceModello);

		ModelloIsa modelloIsa = isaJaxbBuilder.buildModelloIsa();

		List<Controlli> listaControlliGenerali = modelloIsa.getListaControlliGenerali();
		List<Controlli> listaControlli = modelloIsa.getListaControlli();

		// General controls are loaded first. If a code also appears in getListaControlli,
		// HashMap.put keeps that later message.
		carica(mappaCodiceErroreMsg, listaControlliGenerali);
		carica(mappaCodiceErroreMsg, listaControlli);

		String messaggioControllo = mappaCodiceErroreMsg.get(codiceErrore);

		return messaggioControllo;
	}

	/**
	 * Flattens each Controlli group into the caller's map, from code to message. A later duplicate
	 * code replaces an earlier one.
	 */
	private static void carica(Map<String, String> mappaCodiceErroreMsg, List<Controlli> listaControlli) {
		// carico la mappa codiceErrore -> messaggio
		for (Controlli controlli : listaControlli) {
			List<Controllo> listaControlliPerReddito = controlli.getListaControlli();
			for (Controllo controllo : listaControlliPerReddito) {
				String codiceErroreControllo = controllo.getCodiceErrore();
				String messaggioControllo = controllo.getMessaggio();
				mappaCodiceErroreMsg.put(codiceErroreControllo, messaggioControllo);
			}
		}
	}

	/**
	 * The first enum constant whose code equals codiceErrore wins, and the result is null when
	 * none matches. A null params returns the template unchanged; otherwise sostituisciToken fills
	 * its tokens.
	 */
	private static String ottieniCodiceErroreValidazione(String codiceErrore, List<String[]> params) {

		String messaggioControllo = null;
		for (CodiceErroreValidazione codiceErroreValidazione : CodiceErroreValidazione.values()) {
			String codiceErroreControllo = codiceErroreValidazione.getCodice();
			if (codiceErroreControllo.equals(codiceErrore)) {
				String messaggioControlloValidazione = codiceErroreValidazione.getMessaggio();
				if (params != null) {
					messaggioControllo = ParamsResultUtil.sostituisciToken(messaggioControlloValidazione, params);
				} else {
					messaggioControllo = messaggioControlloValidazione;
				}
				break;
			}
		}
		return messaggioControllo;
	}
}
