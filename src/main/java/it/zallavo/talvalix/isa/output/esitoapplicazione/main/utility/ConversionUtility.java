/*
 * Formats decimal values as text according to a telematic type code such as NU2D2 or VALC18.
 * formattaValore asks getModelloFormattazione for a DecimalFormat pattern. That method pulls the
 * numbers out of the code, reflectively scans the TIPO_TELEMATICO_REGEX_ constants for one whose
 * regex matches, and invokes the getFormato method named by that constant's suffix. It also
 * locates a named indicator section inside a ConfigurazioneBean.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility;

import it.zallavo.talvalix.isa.beans.constants.QuadriConstants;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConversionUtility implements QuadriConstants{
	private static Logger logger = Logger.getLogger(ConversionUtility.class.getName());
	
	/**
	 * Each constant's suffix after TIPO_TELEMATICO_REGEX_ must equal the suffix of a public static
	 * getFormato method taking (List, BigDecimal), since the dispatch builds the method name from
	 * the field name. For example, NUCn maps to getFormatoNUCn.
	 */
	public static final String TIPO_TELEMATICO_REGEX_NUnDm = "^NU[0-9]{1,}D[0-9]{1,}$";
	public static final String TIPO_TELEMATICO_REGEX_NUn = "^NU[0-9]{1,}$";
	public static final String TIPO_TELEMATICO_REGEX_NUCn = "^NUC[0-9]{1,}$";
	public static final String TIPO_TELEMATICO_REGEX_VALCn = "^VALC[0-9]{1,}$";
	public static final String TIPO_TELEMATICO_REGEX_PCDm= "^PCD[0-9]{1,}$";
	public static final String TIPO_TELEMATICO_REGEX_CB = "^CB$";
	
	
	private static final String PREFIX_TIPO_TELEMATICO_REGEX = "TIPO_TELEMATICO_REGEX_";
	private static final String PREFIX_METODO_GET_FORMATO = "getFormato";
	
	
	/**
	 * Throws OutputGenerationException when the configuration has no affidability indicator
	 * section; otherwise returns the list created at the start.
	 */
	public static List<VariabileBean> estraiIndicatoriSottogruppoIndicatoreElementareAffidabilita(VariabileBean variabileBean, ConfigurazioneBean configurazioneBean) throws OutputGenerationException {

		List<VariabileBean> listaIndicatoriSottogruppo = new ArrayList<>();
		
		variabileBean.getCodice();
		
		// cerco tutte le variabili nella sezione indicatori elementari di affidabilita'
		SezioneBean sezioneIndicatoriElementariAffidabilita = estraiSezioneIndicatoriElementariDiAffidabilita(configurazioneBean);
		for(VariabileBean bean : sezioneIndicatoriElementariAffidabilita.getListaVariabili()){
		}
		
		return listaIndicatoriSottogruppo;
	}
	
	/**
	 * Title matches are exact and case-sensitive, and the first matching section of the first
	 * matching quadro wins.
	 */
	private static SezioneBean estraiSezioneIndicatoriElementariDiAffidabilita(ConfigurazioneBean configurazioneBean) throws OutputGenerationException{
		for(QuadroBean quadroBean : configurazioneBean.getListaQuadri()){
			if(quadroBean.getTitoloQuadro().equals("Quadro indicatori")){
				for(SezioneBean sezioneBean : quadroBean.getListaSezioni()){
					if(sezioneBean.getTitoloSezione().equals("Indicatori elementari di affidabilita'")){
						return sezioneBean;
					}
				}
			}
		}
		throw new OutputGenerationException("Sezione indicatori elementari di affidabilita' non presente");
	}
	
	/**
	 * Each maximal run of digits becomes one entry, in order: NU2D2 gives [2, 2] and VALC18 gives
	 * [18]. A null input fails in the matcher with a NullPointerException, and a run too large for
	 * an int throws NumberFormatException.
	 */
	private static List<Integer> getNumeriInStringa(String in){
		List<Integer> result = new ArrayList<Integer>();

		// uno o più numeri
		String cercaNumeri = "[0-9]{1,}";
		Pattern pattern = Pattern.compile(cercaNumeri);
		Matcher matcher = pattern.matcher(in);
		while (matcher.find()) {
			String tmp = matcher.group(0);
			result.add(new Integer(tmp));
		}
		return result;
	}
	
	/**
	 * Zero or a negative length yields an empty string.
	 */
	private static String formatPatternHelper(String carattere, int lunghezza){
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i<lunghezza; i++){
			sb.append(carattere);
		}
		return sb.toString();
	}
	
	/**
	 * Only the second number, the decimal count, shapes the pattern, so NU2D2 gives "0.00" and all
	 * integer digits are still printed.
	 */
	public static String getFormatoNUnDm(List<Integer> cifre, BigDecimal valore){
		String parteDecimale = formatPatternHelper("0",cifre.get(1));
		String parteIntera = "0";
		return new StringBuffer(parteIntera).append(".").append(parteDecimale).toString();
	}
	
	/**
	 * With no fraction digits, DecimalFormat rounds half-even to an integer padded to at least
	 * three digits, so 5 prints as "005".
	 */
	public static String getFormatoNUn(List<Integer> cifre, BigDecimal valore){
		/*
		 * IMPORTANTE: valorizzare questa format a ZERO!
		 * Non va inclusa la parte decimale
		 */
		return "000";
	}
	
	/**
	 * n is the type's total width and m the count of integer digits of the value, including any
	 * minus sign.
	 */
	public static String getFormatoNUCn(List<Integer> cifre, BigDecimal valore){
		int n = cifre.get(0);
		int m = valore.toBigInteger().toString().length();
		// For NUC10 and 123.456, 10 - 3 - 2 gives 5 decimals, so the pattern is "0.00000". When
		// the result is zero or negative the fraction part is empty.
		int numeroDecimali = n - m -2;
		String parteDecimale = formatPatternHelper("0",numeroDecimali);
		String parteIntera = "0";
		return new StringBuffer(parteIntera).append(".").append(parteDecimale).toString();
	}
	
	/**
	 * The pattern is always "#,##0.00", whatever n or the value is. Grouping and decimal symbols
	 * come from the default locale, so 1234.5 prints as 1,234.50 or 1.234,50.
	 */
	public static String getFormatoVALCn(List<Integer> cifre, BigDecimal valore){
		int n = cifre.get(0);
		int m = valore.toBigInteger().toString().length();
		int numeroDecimali = 2;
		String parteDecimale = formatPatternHelper("0",numeroDecimali);
		String parteIntera = "#,##0";
		return new StringBuffer(parteIntera).append(".").append(parteDecimale).toString();
	}
	
	
	/**
	 * The single number is the decimal count: PCD3 gives "0.000".
	 */
	public static String getFormatoPCDm(List<Integer> cifre, BigDecimal valore){
		String parteDecimale = formatPatternHelper("0",cifre.get(0));
		String parteIntera = "0";
		return new StringBuffer(parteIntera).append(".").append(parteDecimale).toString();
	}
	
	/**
	 * CB values print as a rounded integer with no grouping.
	 */
	public static String getFormatoCB(List<Integer> cifre, BigDecimal valore){
		return "0";
	}
	
	private static String getModelloFormattazione(BigDecimal valore, String tipoTelematico) {
		// Numbers are extracted before the try, so their failures are not wrapped in
		// IllegalArgumentException.
		List<Integer> numeri = getNumeriInStringa(tipoTelematico);
		
		// mi cerco la opportuna regular expression, tra quelle disponibili
		try {
			Field[] fields = ConversionUtility.class.getDeclaredFields();
			
			// il primo campo dichiarato e' il logger
			for (int i = 1; i< fields.length;i++){
				Field tmp = fields[i];
				if (tmp.getName().startsWith(PREFIX_TIPO_TELEMATICO_REGEX)) {
					// For a static field the instance argument is ignored.
					String valoreField = (String) tmp.get(new String());
					if (tipoTelematico.matches(valoreField)) {
						// For example, TIPO_TELEMATICO_REGEX_NUnDm becomes NUnDm, and the method
						// called is getFormatoNUnDm.
						String nomeFormato = tmp.getName().replaceAll(PREFIX_TIPO_TELEMATICO_REGEX, "");
						String nomeMetodoGetFormato = PREFIX_METODO_GET_FORMATO + nomeFormato;
						Method m = ConversionUtility.class.getMethod(nomeMetodoGetFormato, new Class[]{List.class,BigDecimal.class});
						// A failure inside the invoked method, such as a missing list index,
						// surfaces as an InvocationTargetException and is rethrown as "non gestito
						// correttamente".
						return (String) m.invoke(null, numeri, valore);
					}
				}
			}

		} catch (Exception e) {
			StringBuffer messaggio = new StringBuffer("Tipo: ").append(tipoTelematico).append(" non gestito correttamente.");
			e.printStackTrace();
			throw new IllegalArgumentException(messaggio.toString(),e);
		} 
		
		// Reached only when no regex matches the code.
		StringBuffer messaggio = new StringBuffer("Tipo: ").append(tipoTelematico).append(" non gestito.");
		throw new IllegalArgumentException(messaggio.toString());
	}
	
	
	public static String formattaValore(BigDecimal valore, String tipoTelematico) {
		// A null value short-circuits to an empty string, so the type code is not checked at all.
		if (valore != null) {
			String modelloFormattazione = getModelloFormattazione(valore, tipoTelematico);
			return new DecimalFormat(modelloFormattazione).format(valore);
		} else {
			return "";
		}
	}
	
	
	public static void main(String[] args) {
		// The double constructor keeps the exact binary expansion, so the formats below visibly
		// round it; NU2D2 should print 100000000.21.
		BigDecimal bd = new BigDecimal(100000000.21);
		String importo = NumberFormat.getNumberInstance(Locale.ITALY).format(bd);
		logger.config(importo);
		String vf = ConversionUtility.formattaValore(bd, "NU2D2");
		logger.config(vf);
		String valc = ConversionUtility.formattaValore(bd, "VALC18");
		logger.config(valc);
		BigDecimal zero = BigDecimal.ZERO;
		String valcZero = formattaValore(zero, "VALC18");
		logger.config(valcZero);
		logger.config("Fine");
	}
}
