/*
 * Fills placeholders shaped like ${nome}.campo in a text with values taken from matching
 * variables, and decides whether a text variable's condition holds. completaTesto gets the tokens
 * from TestiUtilityCommon, then initMappaTokenValori maps each token to a formatted value and
 * records the variables used. rimpiazzaToken then rewrites testo in place. Only the field valore
 * is resolved, through ConversionUtility.formattaValore and the variable's telematic type.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;
import it.zallavo.talvalix.isa.common.main.utility.TestiUtilityCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

public class TestiUtility {
	private static Logger logger = Logger.getLogger(TestiUtility.class.getName());
	
	public static final BigDecimal TRUE = BigDecimal.ONE;
	public static final BigDecimal FALSE = BigDecimal.ZERO;
	public static String SEPARATOR_TOKEN_CHAR="."; // separatore tra nome variabile e campo della variabile: ${nome_variabile}.campo
	
	/* campi gestiti */
	public static String PROPRIETA_VALORE="valore";
	
	/**
	 * BigDecimal.equals also compares scale, so only a value equal to ONE at scale 0 is true: 1.0
	 * is false. A null value is false.
	 */
	public static boolean valutaCondizioneTesto(VariabileTestoBean testoBean) {
		
		boolean  ugualeAUno = false;
		if (testoBean.getValore()!=null) {
			ugualeAUno = testoBean.getValore().equals(TRUE);
		}
		StringBuffer messaggio = new StringBuffer("Valutazione: ").append(ugualeAUno).append(" di ").append(testoBean);
		logger.config(messaggio.toString());
		
		return ugualeAUno;
	}
	
	/**
	 * Rewritten by each replacement; completaTesto returns its final state.
	 */
	private String testo;
	
	private List<VariabileBean> listaVariabili;
	
	
	/**
	 * Rebuilt on each completaTesto call. It holds one entry per token-variable match, so repeated
	 * tokens add the same variable again.
	 */
	private List<VariabileBean> listaVariabiliUsate;
	
	/**
	 * key : token
	 * value : valore associato a quella 
	 * 
	 */
	private Map<String,String> mappaTokenValori;

	/**
	 * The list is kept by reference; a null text fails in the copy with a NullPointerException.
	 */
	public TestiUtility(String testo, List<VariabileBean> listaVariabili) {
		this.testo = new String(testo);
		this.listaVariabili = listaVariabili;
	}
	
	public String completaTesto() {
		// variabili interessate nel testo
		List<String> tokens = TestiUtilityCommon.getTokenVariabiliInTesto(testo);
		
		// per ciascun tipo valore
		initMappaTokenValori(tokens, listaVariabili);
		
		// Tokens that have no map entry get null and are left unchanged in the text.
		for (String token : tokens) {
			rimpiazzaToken(token, mappaTokenValori.get(token));
			
		}
		return testo;
	}
	
	/**
	 * The variable name goes into the regex unquoted, and the unescaped "." after the brace
	 * matches any character. The value is a replacement string, where $ and \ have special
	 * meaning. Every occurrence is replaced.
	 */
	private void rimpiazzaToken(String token, String valore) {
		if (valore != null) {
			//concateno un ${ iniziale per ottenere correttamente il token come da  ^\${}$
			StringBuffer sbToken = new StringBuffer("\\$\\{");
			sbToken.append(TestiUtilityCommon.estraiNomeVariabileDaToken(token));
			sbToken.append("\\}.");
			sbToken.append(estraiNomeCampoVariabileDaToken(token));
			testo = testo.replaceAll(sbToken.toString(), valore);
		}
		
	}
	//token forza uso di stringhe
	private void initMappaTokenValori(List<String> tokens, List<VariabileBean> listaVariabili){
		// If several variables share a code, each is recorded as used, but the last one's value
		// wins in the map.
		mappaTokenValori = new HashMap<String, String>();
		listaVariabiliUsate = new ArrayList<VariabileBean>();
		for(String token:tokens){
			String nomeVaribile = TestiUtilityCommon.estraiNomeVariabileDaToken(token);
			for(VariabileBean variabileBean : listaVariabili){
				if(nomeVaribile.equals(variabileBean.getCodice())){
					listaVariabiliUsate.add(variabileBean);
					mappaTokenValori.put(token, getValoreCampoVariabile(token, variabileBean));
				}
			}
		}
	}
	
	/**
	 * estrae il nome del campo che segue la chiusura del token, ad esempio valore in ${nome}.valore
	 * @param token
	 * @return
	 */
	
	private String estraiNomeCampoVariabileDaToken(String token) {
		// Skips the closing token character and the following separator, as in the example above.
		return token.substring(token.indexOf(TestiUtilityCommon.END_TOKEN_CHAR)+2);
	}

	/**
	 * A null variable value formats to an empty string, which blanks the token. A field other than
	 * valore yields null, so the token is kept. Resolving valore needs the variable's telematic
	 * data to be set.
	 */
	private String getValoreCampoVariabile(String token, VariabileBean variabile) {
		String nomeCampoVariabile = getNomeCampoVariabile(token);
		if (nomeCampoVariabile.equals(PROPRIETA_VALORE)) {
			return ConversionUtility.formattaValore(variabile.getValore(),variabile.getDatiTelematico().getTipoTelematico());
		} else {
			return null;
		}
	}
	
	/**
	 * Takes the text after the first ".", so ${a}.valore gives valore.
	 */
	private String getNomeCampoVariabile(String token) {
		return token.substring(token.indexOf(SEPARATOR_TOKEN_CHAR)+1);
	}

	public static void main(String[] args) {
		String testoS = "pippo pollo ${pallottola}.valore valigia ${palla_Polla}.QualcosAltro";
		List<VariabileBean> listaVariabili = new ArrayList<VariabileBean>(); 
		VariabileBean vb = new VariabileBean();
		vb.setCodice("pallottola");
		vb.setValore(new BigDecimal(23));
		// ${pallottola}.valore is formatted by its telematic type, so the variable needs one
		DatiTelematicoBean dt = new DatiTelematicoBean();
		dt.setTipoTelematico("VALC18");
		vb.setDatiTelematico(dt);
		listaVariabili.add(vb);
		vb = new VariabileBean();
		vb.setCodice("palla_Polla");
		vb.setValore(new BigDecimal(99));
		vb.setNome("qwerty");
		listaVariabili.add(vb);
		
		// VALC18 formats 23 as 23.00 with the default locale's separator. The QualcosAltro field
		// is not resolved, so that token stays as written.
		TestiUtility tu = new TestiUtility(testoS, listaVariabili);
		System.out.println(tu.completaTesto());
		
		
	}

	/**
	 * Null until completaTesto has run.
	 */
	public Map<String,String> getMappaTokenValori() {
		return mappaTokenValori;
	}
	public void setMappaTokenValori(Map<String,String> mappaTokenValori) {
		this.mappaTokenValori = mappaTokenValori;
	}

	public List<VariabileBean> getListaVariabiliUsate() {
		return listaVariabiliUsate;
	}

	public void setListaVariabiliUsate(List<VariabileBean> listaVariabiliUsate) {
		this.listaVariabiliUsate = listaVariabiliUsate;
	}
}
