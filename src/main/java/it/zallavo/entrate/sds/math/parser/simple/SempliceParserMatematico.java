/*
 * Evaluates arithmetic expressions made of numbers, named values from a caller map, the four
 * operators, parentheses and function calls, and compares two such expressions around a relational
 * operator. calcola first strips spaces and records parenthesis pairs in the order they close, so
 * every inner pair is handled before the pair enclosing it. Each pair is evaluated, as a plain
 * group or as a function from FunzioneFactory, and its text is replaced by a generated name whose
 * value goes into the same map; the indices of the pairs still waiting are then shifted. The flat
 * string left at the end is split into signed components, multiplications and divisions are folded
 * left to right, and the components are summed. The caller's map receives the generated entries,
 * so its own keys must not collide with those names.
 */
package it.zallavo.entrate.sds.math.parser.simple;

import it.zallavo.entrate.sds.math.parser.simple.funzioni.FunzioneFactory;
import it.zallavo.entrate.sds.math.parser.simple.funzioni.IFunzione;
import it.zallavo.entrate.sds.math.parser.simple.util.CoppiaParentesi;
import it.zallavo.entrate.sds.math.parser.simple.util.Sequence;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SempliceParserMatematico implements IParserMatematico{

	public static final char PARENTESI_APERTA = '(';

	public static final char PARENTESI_CHIUSA = ')';
	
	public static final char SEPARATORE_ARGOMENTI = ',';
	
	public static String OPERATORE_BOOLEAN_MAGGIORE_UGUALE = ">=";
	
	public static String OPERATORE_BOOLEAN_MINORE_UGUALE = "<=";
	
	public static String OPERATORE_BOOLEAN_MAGGIORE = ">";
	
	public static String OPERATORE_BOOLEAN_MINORE = "<";
	
	public static String OPERATORE_BOOLEAN_DIVERSO = "!=";
	
	public static String OPERATORE_BOOLEAN_UGUALE = "=";
	
	/**
	 * Number of decimals that verificaDisequazione rounds both sides to; -1 turns rounding off,
	 * and the no-argument constructor leaves it at the int default 0, so comparisons then round to
	 * whole numbers.
	 */
	private int mPrecisione;
	
	public static String SUB_EXP_MASTER_KEY_PREFIX = "_SOSTITUTO_";
	
	public static String SUB_EXP_MASTER_KEY_FUNZIONI_PREFIX = "_FUNZ_";
	
	public static String SUB_EXP_MASTER_KEY_SUFFIX = "_";

	/**
	 * Resolves the text before a '(' to an IFunzione; a null result is reported as an unhandled
	 * function.
	 */
	private FunzioneFactory mFunzioneFactory;
	
	public SempliceParserMatematico() {
		mFunzioneFactory= new  FunzioneFactory();
	}
	
	public SempliceParserMatematico(int prec) {
		mPrecisione= prec;	
		mFunzioneFactory= new  FunzioneFactory();
	}
	
	/**
	 * Reduces the expression pair by pair until no parentheses remain, then evaluates the flat
	 * text. Example "2*(3+4)": the pair (2,6) becomes "_SOSTITUTO_n" mapped to 7.0, and the flat
	 * "2*_SOSTITUTO_n" yields 14.0.
	 */
	public double calcola(Map<String, Object> mapSostitutori, String espressione) throws Exception{
	
		List<CoppiaParentesi> listaCoppiaParentesi = new ArrayList<CoppiaParentesi>();
		StringBuilder sbEspressione = cercaParentesiEPreparaEspressione( listaCoppiaParentesi, espressione ); 
		
		Sequence sequence = new Sequence();
		int numeroCoppie = listaCoppiaParentesi.size();
		// The pairs are in closing order, so every replacement runs on text whose inner groups
		// have already become plain names.
		for( int indicePrincipale=0; indicePrincipale<numeroCoppie; indicePrincipale++){
			CoppiaParentesi coppia = listaCoppiaParentesi.get(indicePrincipale);
			int slittamentoIndici = determinaSeFunzione( mapSostitutori, sequence, coppia, sbEspressione);
			int indiceRiferimentoSx = coppia.getIndiceSx();
			// the replaced text changes the length of the expression: shift the following pairs
			for( int indiceSecondaria=indicePrincipale+1; indiceSecondaria<numeroCoppie; indiceSecondaria++ ){
				CoppiaParentesi coppiaDaAggiornare = listaCoppiaParentesi.get(indiceSecondaria);
				int indiceSxDaAggiornare = coppiaDaAggiornare.getIndiceSx();
				// Only positions past the replaced pair's '(' move: a later pair either encloses
				// it, so only its right index lies past it, or lies wholly after it, so both move.
				if ( indiceSxDaAggiornare > indiceRiferimentoSx ){
					coppiaDaAggiornare.incrementaIndiceSx(slittamentoIndici);
				}
				int indiceDxDaAggiornare = coppiaDaAggiornare.getIndiceDx();
				if ( indiceDxDaAggiornare > indiceRiferimentoSx ){
					coppiaDaAggiornare.incrementaIndiceDx(slittamentoIndici);
				}
			}
		}
		
		
		return calcolaEspressioneNormalizzata( mapSostitutori, sbEspressione.toString() );
	}

	public double calcola(String espressione) throws Exception{
		Map<String, Object> mapSostitutori = new HashMap<String, Object>();
		return this.calcola(mapSostitutori, espressione);
	}
	

	/**
	 * Splits at the first relational operator found, evaluates each side with calcola against the
	 * same map, optionally rounds both, then compares them.
	 */
	public boolean verificaDisequazione(Map<String, Object> mapSostitutori, String disequazione) throws Exception {
		
		String operatore = estraiOperatore( disequazione);
		// split takes a regular expression, but none of these operators contains a metacharacter,
		// so each is matched literally.
		String[] espressioni = disequazione.split(operatore);
		double valoreSx = this.calcola( mapSostitutori, espressioni[0] );
		double valoreDx = this.calcola( mapSostitutori, espressioni[1] );	
	
		// Rounding first makes values that differ only past mPrecisione decimals compare as equal.
		if ( this.mPrecisione!=-1 ){
			valoreSx= roundSas8(valoreSx, mPrecisione);
			valoreDx= roundSas8(valoreDx, mPrecisione);
		}
		if (operatore.equals(OPERATORE_BOOLEAN_MAGGIORE_UGUALE)){
			return (valoreSx>=valoreDx);
		}else if(operatore.equals(OPERATORE_BOOLEAN_MINORE_UGUALE)){
			return (valoreSx<=valoreDx);
		}else if(operatore.equals(OPERATORE_BOOLEAN_MAGGIORE)){
			return (valoreSx>valoreDx);
		}else if(operatore.equals(OPERATORE_BOOLEAN_MINORE)){
			return (valoreSx<valoreDx);
		}else if(operatore.equals(OPERATORE_BOOLEAN_DIVERSO)){
			return (valoreSx!=valoreDx);
		}else if(operatore.equals(OPERATORE_BOOLEAN_UGUALE)){
			return (valoreSx==valoreDx);
		}else{
			throw new Exception("Operatore booleano non gestito: "+operatore);
		}
		
	}
	
	/**
	 * Chooses by the character before '(': an operator, a comma or another '(' means a plain
	 * group; anything else ends a function name.
	 */
	private int determinaSeFunzione( Map<String, Object> mapSostitutori, Sequence sequence, CoppiaParentesi coppia, StringBuilder espressione) throws Exception{
		
		int slittamentoIndici=0;
		int indiceSx= coppia.getIndiceSx()-1;
		int indicePrima = indiceSx;
		// A '(' at the very start has no preceding character, so index 0 is read instead; it holds
		// the '(' itself, which selects the plain-group branch.
		if(coppia.getIndiceSx()==0){
			indicePrima = 0;
		} 
		char caratterePrima = espressione.charAt(indicePrima);
		if ( isOperatore(caratterePrima) ){
			slittamentoIndici=valutaSubEspressione(mapSostitutori,sequence, coppia, espressione);
		}else if ( isSeparatoreArgomenti(caratterePrima)){
			slittamentoIndici=valutaSubEspressione(mapSostitutori,sequence, coppia, espressione);
		}else if ( caratterePrima==PARENTESI_APERTA ){
			slittamentoIndici=valutaSubEspressione(mapSostitutori,sequence, coppia, espressione);
		}else{
			slittamentoIndici=valutaFunzione(mapSostitutori,sequence, coppia, espressione);
		}
		return slittamentoIndici;
	}
	
	/**
	 * Evaluates the text between the parentheses, stores it under a new "_SOSTITUTO_" name and
	 * puts that name in place of the whole group.
	 */
	private int valutaSubEspressione( Map<String, Object> mapSostitutori, Sequence sequence, CoppiaParentesi coppia, StringBuilder espressione) throws Exception{
		int indiceSx = coppia.getIndiceSx();
		int indiceDx = coppia.getIndiceDx();
		String subEspressione = espressione.substring(indiceSx+1, indiceDx);
		double risultatoSubEspressione = calcolaEspressioneNormalizzata( mapSostitutori, subEspressione);
		int progressivoSubEspressione = sequence.getSequence();
		String nomeSimbolicoSubEspressione = SUB_EXP_MASTER_KEY_PREFIX+progressivoSubEspressione;
		mapSostitutori.put(nomeSimbolicoSubEspressione, risultatoSubEspressione);
		espressione.replace(indiceSx, indiceDx+1, nomeSimbolicoSubEspressione);
		// Returns the length change: replacing "(3+4)" (5 chars) with a 12-char name such as
		// "_SOSTITUTO_7" gives +7.
		return nomeSimbolicoSubEspressione.length() - (indiceDx+1-indiceSx);
	}
	
	/**
	 * Reads the function name backwards from '(' and passes the raw argument text, commas
	 * included, to the function together with this parser and the shared map, so the function can
	 * evaluate its arguments itself.
	 */
	private int valutaFunzione( Map<String, Object> mapSostitutori, Sequence sequence, CoppiaParentesi coppia, StringBuilder espressione) throws Exception{
		int indiceSx = coppia.getIndiceSx();
		int indiceDx = coppia.getIndiceDx();
		StringBuilder sbNomeFunzione = new StringBuilder();
		// The scan stops at an operator, a comma, an enclosing '(' or the start of the text, which
		// bounds the name.
		for( int indice=indiceSx-1; indice>=0; indice-- ){
				char c=espressione.charAt(indice);
				if ( isOperatore(c) || isSeparatoreArgomenti(c) || c==PARENTESI_APERTA) break;
				sbNomeFunzione.insert(0,c);
		}
		String nomeFunzione= sbNomeFunzione.toString();
		IFunzione funzione = mFunzioneFactory.createFunzione(nomeFunzione);
		if( funzione==null ) throw new Exception("Funzione non gestita: "+nomeFunzione);
		String subEspressione = espressione.substring(indiceSx+1, indiceDx);
		double risultatoSubEspressione = funzione.calcola( this, mapSostitutori, subEspressione );
		int progressivoSubEspressione = sequence.getSequence();
		String nomeSimbolicoSubEspressione = SUB_EXP_MASTER_KEY_PREFIX+SUB_EXP_MASTER_KEY_FUNZIONI_PREFIX+progressivoSubEspressione+SUB_EXP_MASTER_KEY_SUFFIX;
		mapSostitutori.put(nomeSimbolicoSubEspressione, risultatoSubEspressione);
		int lunghezzaNomeFunzione= nomeFunzione.length();
		// The replacement starts at the first character of the name, so the name disappears along
		// with its parentheses.
		espressione.replace(indiceSx-lunghezzaNomeFunzione, indiceDx+1, nomeSimbolicoSubEspressione);
		// Example "max(1,2)" with '(' at 3: the name has 3 chars, the group 5, a 19-char name
		// "_SOSTITUTO__FUNZ_7_" replaces 8 chars, giving 19-5-3=11.
		return nomeSimbolicoSubEspressione.length() - (indiceDx+1-indiceSx) - lunghezzaNomeFunzione;
	}
	

	/**
	 * Entry point for text with no parentheses; function implementations can call it with the same
	 * map for their arguments.
	 */
	public double calcolaEspressioneNormalizzata( Map<String, Object> mapSostitutori, String espressione) throws Exception {
		
		double valore=0;
		List<String> componenti = suddividi(espressione);
		riduzioneAlgebrica(mapSostitutori, componenti);
		valore = sommaAlgebrica(mapSostitutori, componenti);	
		return valore;
	}
	
	
	
	/**
	 * Cuts the text before every operator and prefixes each operand with the operator before it; a
	 * first operand without a sign gets '+'. Example "2*3-4" gives ["+2","*3","-4"], and "-2*3"
	 * gives ["-2","*3"].
	 */
	private List<String> suddividi(String espressione){
		
		List<String> componenti = new ArrayList<String>();
		char[] array = espressione.toCharArray();
		char operatore = ' ';
		StringBuilder numero = new StringBuilder();
		// An empty expression has no first character, so it fails here with an index error.
		char c = array[0];
		if( !isOperatore(c)){
			operatore = '+';
		}	
		for( int index=0; index<array.length; index++){
			c = array[index];
			if ( !isOperatore(c)){
				numero.append(c);
			}else{
				// Reached only when the text opens with an operator: that operator becomes the
				// sign of the first operand instead of closing an empty one.
				if ( operatore == ' ' ){
					operatore = c;
				}else{
					
					numero.insert(0, operatore);
					componenti.add( numero.toString() );
					numero.setLength(0);
											
					operatore = c;
					
				}
				
			}
		}
		numero.insert(0, operatore);
		componenti.add( numero.toString() );
				
		return componenti;
	}
	
	private boolean isOperatore(char c){
		if ( c=='+' || c=='-' || c=='/' || c=='*') return true;
		else return false;
	}
	
	private boolean isSeparatoreArgomenti(char c){
		if ( c==SEPARATORE_ARGOMENTI) return true;
		else return false;
	}
	
	/**
	 * Each component is a sign plus either a map key or a literal; map keys are checked first, so
	 * generated names and caller variables override number parsing.
	 */
	private double sommaAlgebrica(Map<String, Object> mappaSubEspressioni, List<String> componenti) throws Exception{
		double valore=0;
		for( String operando : componenti){
			char segno= operando.charAt(0);
			String key = operando.substring(1);
			double valoreTemp= 0;
			if ( mappaSubEspressioni.containsKey(key) ){
				valoreTemp = convertiValoreInDouble( mappaSubEspressioni.get(key) );
			}else{
				valoreTemp = Double.valueOf(key);
			}
			switch(segno){
				case '+' : valore+=valoreTemp; break;
				case '-' : valore-=valoreTemp; break;
				// After riduzioneAlgebrica only '+' and '-' signs should remain; any other sign is
				// rejected here.
				default: throw new Exception("Simbolo segno non gestito: "+segno);
			}
		}

		return valore;
	}
	
	// Folds every multiplication/division into the current component, leaving "+0" in the previous one
	private void riduzioneAlgebrica( Map<String, Object> mappaSubEspressioni ,List<String> componenti) throws ParserMatematicoException{

		// A leading '*' or '/' has no left operand to fold into.
		String primoComponente=componenti.get(0);
		if( primoComponente.startsWith("/") || primoComponente.startsWith("*") ){
			throw new ParserMatematicoException("L'espressione non puo' iniziare con una moltiplicazione o una divisione");
		}
		// Folding into the current slot lets a chain carry its running value along: "2*3/4" goes
		// to ["+0","+6.0","/4"] and then to ["+0","+0","+1.5"].
		for( int index=1; index<componenti.size(); index++){
			String componente= componenti.get(index);
			if ( componente.startsWith("/") || componente.startsWith("*") ){
				double valoreRisultante=0;
				String componenteCorrente = componente.substring(1);
				String componentePrecedente = componenti.get(index-1);		
				String operatoreComponentePrecedente = componentePrecedente.substring(0,1);
				componentePrecedente = componentePrecedente.substring(1);
				Double valoreCorrente= null;						
				Double valorePrecedente = null;
				if(mappaSubEspressioni.containsKey(componenteCorrente)){
					valoreCorrente = convertiValoreInDouble( mappaSubEspressioni.get(componenteCorrente) );
				}else{
					valoreCorrente = Double.valueOf(componenteCorrente);
				}
				if(mappaSubEspressioni.containsKey(componentePrecedente)){
					valorePrecedente = convertiValoreInDouble( mappaSubEspressioni.get(componentePrecedente) );
				}else{
					valorePrecedente = Double.valueOf(componentePrecedente);
				}
				
				// The previous operand's sign is applied before the operation, so "-2*3" folds to
				// "-6.0".
				if(operatoreComponentePrecedente.equals("-")){
					valorePrecedente=valorePrecedente*-1;
				}
				if ( componente.startsWith("/") ){
					valoreRisultante = valorePrecedente/valoreCorrente;	
				}else{
					valoreRisultante = valorePrecedente*valoreCorrente;
				}
				// Setting "+0" keeps the list length and positions unchanged while the loop still
				// walks it.
				componenti.set(index-1,"+0");
				// A zero result gets the '-' branch and becomes "-0.0", which adds nothing in
				// sommaAlgebrica.
				if(valoreRisultante>0){
					componenti.set(index,"+"+String.valueOf(Math.abs(valoreRisultante)));
				}else{
					componenti.set(index,"-"+String.valueOf(Math.abs(valoreRisultante)));
				}
			}
		}
		

	}
	
	
	/**
	 * Removes the spaces and pairs each ')' with the latest unmatched '(' using two stacks,
	 * recording positions in the space-free text. Example "f( (1) )" becomes "f((1))", pairs (2,4)
	 * then (1,5).
	 */
	private StringBuilder cercaParentesiEPreparaEspressione( List<CoppiaParentesi> coppieParentesi, String espressione) throws ParserMatematicoException{
		List<Integer> listaParentesiAperte = new ArrayList<Integer>();
		List<Integer> listaParentesiChiuse= new ArrayList<Integer>();
		char[] arrayCaratteri = espressione.toCharArray();
		StringBuilder sbEspressione = new StringBuilder();
		int counterSpazi =0;
		for (int index=0; index<arrayCaratteri.length; index++ ){
			char c = arrayCaratteri[index];
			if ( c==' ' ){
				counterSpazi++;
			}else{
				sbEspressione.append(c);
				if ( c==PARENTESI_APERTA ){
					// Subtracting the spaces skipped so far turns an input position into its
					// position in sbEspressione.
					listaParentesiAperte.add( index-counterSpazi);
				}else if ( c==PARENTESI_CHIUSA ){
					listaParentesiChiuse.add( index-counterSpazi);
					int indexAperta = pop( listaParentesiAperte );
					// A ')' with no open '(' on the stack is rejected at once.
					if ( indexAperta==-1 ) throw new ParserMatematicoException(creaLog(sbEspressione.toString(),listaParentesiAperte,listaParentesiChiuse));
					// The ')' just pushed is taken straight back, so the closed stack only holds
					// an entry for the duration of this step.
					int indexChiuse = pop( listaParentesiChiuse );
					CoppiaParentesi coppia = new CoppiaParentesi( indexAperta, indexChiuse );
					coppieParentesi.add( coppia );
				}
			}
		}
		// Any '(' left open at the end makes the parentheses unbalanced.
		if ( listaParentesiAperte.size()!=0 || listaParentesiChiuse.size()!=0 ){
			throw new ParserMatematicoException(creaLog(sbEspressione.toString(),listaParentesiAperte,listaParentesiChiuse));
		}
		return sbEspressione;
	}
	
	/**
	 * Removes and returns the last element, or -1 when the list is empty; -1 cannot be a real
	 * position.
	 */
	private int pop( List<Integer> listaQuadre){
		int ultimoElemento = listaQuadre.size()-1;
		if ( ultimoElemento == -1 ) return -1;
		int index = listaQuadre.get(ultimoElemento);
		listaQuadre.remove(ultimoElemento);
		return index;
	}

	/**
	 * Two-character operators are checked before their one-character prefixes, so "<=" is not
	 * taken as "<"; null comes back when none is present.
	 */
	private String estraiOperatore( String stringa){
		if ( stringa.indexOf(OPERATORE_BOOLEAN_MINORE_UGUALE)!=-1) return OPERATORE_BOOLEAN_MINORE_UGUALE;
		if ( stringa.indexOf(OPERATORE_BOOLEAN_MINORE)!=-1) return OPERATORE_BOOLEAN_MINORE;
		if ( stringa.indexOf(OPERATORE_BOOLEAN_MAGGIORE_UGUALE)!=-1) return OPERATORE_BOOLEAN_MAGGIORE_UGUALE;
		if ( stringa.indexOf(OPERATORE_BOOLEAN_MAGGIORE)!=-1) return OPERATORE_BOOLEAN_MAGGIORE;
		if ( stringa.indexOf(OPERATORE_BOOLEAN_DIVERSO)!=-1) return OPERATORE_BOOLEAN_DIVERSO;
		if ( stringa.indexOf(OPERATORE_BOOLEAN_UGUALE)!=-1) return OPERATORE_BOOLEAN_UGUALE;
		return null;
	}
	
	/**
	 * Map values may be Double or numeric String; any other type, such as Integer, is rejected.
	 */
	private Double convertiValoreInDouble(Object object) throws ParserMatematicoException{
		if ( object instanceof Double){
			return (Double)object;
		}else if ( object instanceof String ){
			return Double.parseDouble((String)object);
		}else{
			throw new ParserMatematicoException("Conversione non gestita per "+object);
		}
	}
	
	/**
	 * Builds the message for unbalanced parentheses, listing the positions still held on each
	 * stack.
	 */
	private String creaLog( String espressione,List<Integer> listaParentesiAperte,List<Integer> listaParentesiChiuse){
		StringBuilder sbMsg= new StringBuilder();
		sbMsg.append("Incongruenza tra le parentesi aperte e chiuse.\r\n");
		sbMsg.append("Espressione=");
		sbMsg.append(espressione);
		sbMsg.append("\r\n");
		sbMsg.append("Indici parentesi aperte:");
		for( Integer indexAperte: listaParentesiAperte){
			sbMsg.append(" ");
			sbMsg.append(indexAperte);	
		}
		sbMsg.append("\r\n");
		sbMsg.append("Indici parentesi chiuse:");
		for( Integer indexChiuse: listaParentesiChiuse){
			sbMsg.append(" ");
			sbMsg.append(indexChiuse);
		}
		return sbMsg.toString();	
	}
	
	// Rounds half away from zero to prec decimals, after a first rounding to 9 decimals
	private double roundSas8(double value, int prec) {
	    // NaN, infinities and zero are returned unchanged, since BigDecimal cannot hold the first
	    // two.
	    if ( Double.isNaN(value) || Double.isInfinite(value) || value==0 ) return value;
	    BigDecimal bd = new BigDecimal(value);
	    bd = bd.setScale(9,RoundingMode.HALF_UP);

	    bd = bd.multiply(new BigDecimal(Math.pow(10, prec)));

	    // Adding 0.500000000001 away from zero and then truncating rounds a half up in magnitude:
	    // 2.345 at 2 decimals becomes 234.5, then 235.000000000001, floored to 235, giving 2.35.
	    bd = (bd.doubleValue()>=0 ?
	           bd.add(new BigDecimal(0.500000000001)):
	           bd.subtract(new BigDecimal(.500000000001)));
	    // Floor for positives and ceil for negatives both truncate toward zero, which completes
	    // the away-from-zero rounding on both signs.
	    bd = (bd.doubleValue()>=0 ?
	           new BigDecimal(Math.floor(bd.doubleValue())):
	           new BigDecimal(Math.ceil(bd.doubleValue())));

	    bd = bd.divide(new BigDecimal(Math.pow(10, prec)));
	    value = bd.doubleValue();
	    return value;
	}
}
