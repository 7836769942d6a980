/*
 * Checks paired fields in two rows of quadro RS, module 1, through
 * controllaCampoObbligatorioSePresente, with each pair passed in both orders. Row primaRiga pairs
 * columns 001 and 002, while row primaRiga+1 pairs 001 with 002 and 003 with 004.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneMinusvalenzeEDifferenzeNegative extends Sezione  { 
	
	public SezioneMinusvalenzeEDifferenzeNegative( Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}
	
	    protected void liquidaComponente() {
	    	double calcolato=0;
	    	String codiceRiga=getRiga(primaRiga);
	    	String codiceRiga2=getRiga(primaRiga+1);
	    	// Passing each pair in both orders makes the check symmetric, so neither field of a
	    	// pair takes precedence over the other.
	    	controllaCampoObbligatorioSePresente("RS"+codiceRiga+"001"+"00000001","RS"+codiceRiga+"002"+"00000001");
	    	controllaCampoObbligatorioSePresente("RS"+codiceRiga+"002"+"00000001","RS"+codiceRiga+"001"+"00000001");
	    	controllaCampoObbligatorioSePresente("RS"+codiceRiga2+"001"+"00000001","RS"+codiceRiga2+"002"+"00000001");
	    	controllaCampoObbligatorioSePresente("RS"+codiceRiga2+"002"+"00000001","RS"+codiceRiga2+"001"+"00000001");
	    	controllaCampoObbligatorioSePresente("RS"+codiceRiga2+"003"+"00000001","RS"+codiceRiga2+"004"+"00000001");
	    	controllaCampoObbligatorioSePresente("RS"+codiceRiga2+"004"+"00000001","RS"+codiceRiga2+"003"+"00000001");
	    	    	
			}
	}
