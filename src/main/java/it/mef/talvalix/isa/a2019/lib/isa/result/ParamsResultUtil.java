package it.mef.talvalix.isa.a2019.lib.isa.result;

import it.mef.talvalix.isa.a2019.lib.util.stringhe.StringheUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility per la gestione dei parametri e messaggio di risultato dell'elaborazione del motore
 *
 */
public class ParamsResultUtil {

	private static final int SPAZIO_DISPONIBILE_PARAMS_ILLIMITATO = -1;

	/**
	 * Regular expression controllo prima e ultima coppia di ##
	 */
	private static final Pattern FIELDS_PATTERN = Pattern.compile("([#]{2})(([1-9])|([1-9][0-9]))([#]{2})");

	/**
	 * Regular expression controllo cifre tra le due coppie di ##
	 */
	private static final Pattern GROUP_PATTERN = Pattern.compile("([1-9][0-9])|([1-9])");

	/**
	 * Sostituisce ogni occorrenza ##n## del messaggio passato come paramentro con il valore corrispondente
	 * dello stesso indice nella lista dei campi
	 *
	 * @param messaggioConToken messaggio di dettaglio del risultato
	 * @param params            campi del modello da inserire nel messaggio
	 *
	 * @return messaggio di dettaglio del risultato contenente i campi
	 */
	public static String sostituisciToken(final String messaggioConToken, final List<String[]> params) {

		// Collects the message with every ##n## token replaced by the matching group of fields.
		// Text outside the tokens is copied unchanged by appendReplacement and appendTail.
		final StringBuffer sb = new StringBuffer();
		String groupPatternString = null;
		final Matcher matcherFields = ParamsResultUtil.FIELDS_PATTERN.matcher(messaggioConToken);

		while (matcherFields.find()) {

			groupPatternString = matcherFields.group();

			final Matcher matcherGroupPattern = ParamsResultUtil.GROUP_PATTERN.matcher(groupPatternString);
			// The outer match guarantees a digit run, so this find always succeeds. The longer
			// alternative is tried first in GROUP_PATTERN, so ##12## gives "12" and not "1".
			matcherGroupPattern.find();
			final String szFieldIndex = matcherGroupPattern.group();
			// dato che gli indici effettivi sono incrementati di 1
			final int fieldIndex = Integer.parseInt(szFieldIndex) - 1;

			// A token past the end of the list pads params with groups holding one empty string,
			// up to fieldIndex. This changes the caller's list, which must therefore be
			// modifiable. For example, with 2 groups and ##4## the loop adds 2 groups, and the
			// list grows to 4.
			if (fieldIndex >= params.size()) {

				while (params.size() <= fieldIndex) {

					params.add(new String[] {""});

				}

			}

			final StringBuilder sbFieldKey = new StringBuilder();
			final String[] fieldsArray = params.get(fieldIndex);

			// A group of length zero would throw here. Groups of several fields are joined with ",
			// ", so {"A","B"} becomes "A, B".
			sbFieldKey.append(fieldsArray[0]);

			for (int i = 1; i < fieldsArray.length; i++) {

				sbFieldKey.append(", ");
				sbFieldKey.append(fieldsArray[i]);

			}

			// The field text is read as a replacement pattern, so a '$' or '\' in a field value is
			// treated as a group reference or escape.
			matcherFields.appendReplacement(sb, sbFieldKey.toString());

		}

		matcherFields.appendTail(sb);

		return sb.toString();

	}

	/**
	 * Restituisce una stringa contenente la lista di campi corretti con un margine illimitato (-1)
	 *
	 * @param params la lista corretta contenete i campi errati
	 * @return una stringa contenete la lista di campi
	 */
	public static String creaStringaDaParams(final List<String[]> params) {

		// -1 means no limit: the joined string is returned without padding or truncation.
		return ParamsResultUtil.creaStringaDaParams(params, ParamsResultUtil.SPAZIO_DISPONIBILE_PARAMS_ILLIMITATO);

	}

	/**
	 * Restituisce una stringa contenente la lista di campi corretti con la lunghezza impostata
	 *
	 * @param params la lista corretta contenete i campi errati
	 * @param spazioDisponibileParams lunghezza massima della stringa
	 * @return una stringa contenete la lista di campi
	 */
	public static String creaStringaDaParams(final List<String[]> params, final int spazioDisponibileParams) {

		final StringBuilder sbStringaParams = new StringBuilder();

		// Groups are joined with "&" and fields inside a group with "*". For example,
		// [{"A","B"},{"C"}] becomes "A*B&C". An empty list gives "".
		if (params.size() > 0) {

			final String[] primoGruppo = params.get(0);

			ParamsResultUtil.appendCampi(sbStringaParams, primoGruppo);

			for (int indice = 1; indice < params.size(); indice++) {

				sbStringaParams.append("&");
				ParamsResultUtil.appendCampi(sbStringaParams, params.get(indice));

			}

		}

		final String stringaParams = sbStringaParams.toString();

		if (spazioDisponibileParams == ParamsResultUtil.SPAZIO_DISPONIBILE_PARAMS_ILLIMITATO) {

			return stringaParams;

		} else if (stringaParams.length() <= spazioDisponibileParams) {

			// A short string is padded up to the given length, and a longer one is cut to that
			// length. So the result is always exactly spazioDisponibileParams characters long when
			// a limit is given.
			return StringheUtil.accoda(" ", stringaParams, spazioDisponibileParams);

		} else {

			return stringaParams.substring(0, spazioDisponibileParams);

		}

	}

	/**
	 * Ricreare i campi errori dalla stringa passata come argomento
	 *
	 * @param stringaParams la stringa da analizzare
	 * @return lista dei campi ricreata dalla stringa
	 */
	public static List<String[]> creaParamsDaStringa(final String stringaParams) {

		// This is the inverse of creaStringaDaParams. Trimming removes the padding added by a
		// limited length. A string that was truncated, or a field that itself contains '&' or '*',
		// will not come back to the original groups.
		final List<String[]> listaCampiErrati = new ArrayList<>();
		final String[] splitGruppiCampi = stringaParams.split("&");

		for (String gruppiCampi : splitGruppiCampi) {

			gruppiCampi = gruppiCampi.trim();

			// The '*' is escaped because split takes a regex. Trailing empty fields are dropped by
			// String.split.
			final String[] campi = gruppiCampi.split("\\" + "*");

			listaCampiErrati.add(campi);

		}

		return listaCampiErrati;

	}

	private static void appendCampi(final StringBuilder sbSezioneCampoRecordDGN, final String[] gruppo) {

		// An empty group adds nothing. The "&" separator has already been written, so an empty
		// group leaves two "&" next to each other.
		if (gruppo.length > 0) {

			sbSezioneCampoRecordDGN.append(gruppo[0]);

			for (int i = 1; i < gruppo.length; i++) {

				sbSezioneCampoRecordDGN.append("*");
				sbSezioneCampoRecordDGN.append(gruppo[i]);

			}

		}

	}

}
