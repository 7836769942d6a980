/*
 * Extracts the "${...}" tokens from a variable's formula and prints a blank line, then each token
 * on its own line, to standard output.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.util.List;

public class ElaboratoreVariabiliParametrico {
	
	public void elabora(VariabileBean variabile) {
		TokenExtractor extractor = new TokenExtractor(TokenElaboratorConstants.TOKEN_REGULAR_EXPRESSION);
		List<String> listaTokenFormula = extractor.estrai(variabile.getFormula());
		
		System.out.println(" ");
		for (String token : listaTokenFormula) {
			System.out.println(token);
		}
		
	}

}
