/*
 * Computes a regional income surtax from a taxable amount and checks it against one field of a
 * form section (quadro). Every public constructor funnels into the private one, which turns the
 * province of residence into a region code and stores the children, load percentage, withheld
 * surtax and cedolare secca. liquidaComponente builds the field code, calls
 * calcolaAddizionaleRegionale and passes the result to inserisciCampo. It reports 1018 when the
 * value read back differs by more than 1, and outside RL it reports a blocking 1027 when the
 * declared value is above 2.03% of the taxable amount. In RL the value is the withheld surtax
 * minus the computed tax.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class AddizionaleRegionale extends Riga {
	
	private long    imponibile; 
	private int     numeroFigli;
	/**
	 * Sum of the children's load percentages, 100 for a child in full; region 03 caps it at
	 * numeroFigli*100 and writes the capped value back here.
	 */
	private double  percentualiCarico;
	/**
	 * Two-digit region code compared as a string; any code not listed in
	 * calcolaAddizionaleRegionale yields zero tax.
	 */
	private String  regione;
	private long addizionale_trattenuta;
	/**
	 * Added to imponibile only when testing the region 03 thresholds; the tax itself is always
	 * taken on imponibile alone.
	 */
	private long cedolare_secca;
	
	String colonna;
	
	/**
	 * The only public constructor that passes a withheld surtax, which liquidaComponente uses only
	 * in section RL.
	 */
	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
			long _imponibile, String _provincia_residenza, int _numeroFigli, double _percentualiCarico, long _addizionale_trattenuta, long _cedolare_Secca) {
		this(d, doc, quadro, indriga, 2, _imponibile, _provincia_residenza, _numeroFigli, _percentualiCarico, _addizionale_trattenuta, _cedolare_Secca);
	} 

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
			long _imponibile, String _provincia_residenza, int _numeroFigli, double _percentualiCarico, long _cedolare_Secca) {
		this(d, doc, quadro, indriga, 1, _imponibile, _provincia_residenza, _numeroFigli, _percentualiCarico, 0, _cedolare_Secca);
	} 
	
	/** Column 1, with neither withheld surtax nor flat-rate rent income. */
	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
			long _imponibile, String _provincia_residenza, int _numeroFigli, double _percentualiCarico) {
		this(d, doc, quadro, indriga, 1, _imponibile, _provincia_residenza, _numeroFigli, _percentualiCarico, 0, 0);
	}

	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna,
			long _imponibile, String _provincia_residenza, int _numeroFigli, double _percentualiCarico, long _cedolare_Secca) {
		this(d, doc, quadro, indriga, n_colonna, _imponibile, _provincia_residenza, _numeroFigli, _percentualiCarico, 0, _cedolare_Secca);
	} 
	
	/**
	 * Form of the 730/2012: each child counts in full, and the relief thresholds are measured on
	 * the taxable amount for relief (imponibile plus what is added to it to reach that amount).
	 */
	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna,
			long _imponibile, String _provincia_residenza, int _numeroFigli, long _imponibilePerAgevolazioni) {
		// Example: 2 children give percentualiCarico 200.0; imponibile 20000 with 21000 for relief
		// stores 1000 as cedolare_secca, so region 03 tests its thresholds on 21000.
		this(d, doc, quadro, indriga, n_colonna, _imponibile, _provincia_residenza, _numeroFigli, _numeroFigli * 100.0, 0,
				_imponibilePerAgevolazioni - _imponibile);
	}

	/**
	 * Form of the 730/2013: the Bolzano deduction is given already computed (the 252 euro per
	 * child, in proportion to load and months, that the region 03 rule takes off), and the relief
	 * thresholds are measured on the taxable amount for relief plus the cedolare secca. The special
	 * cases box changes no 2012 rate.
	 */
	public AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna,
			long _imponibile, String _provincia_residenza, double _detrazioneBolzano, long _cedolare_Secca,
			int _casiParticolari, long _imponibilePerAgevolazioni) {
		this(d, doc, quadro, indriga, n_colonna, _imponibile, _provincia_residenza,
				(int) Math.ceil(_detrazioneBolzano / 252), _detrazioneBolzano * 100 / 252, 0,
				_cedolare_Secca + _imponibilePerAgevolazioni - _imponibile);
	}

	private AddizionaleRegionale(Trace d, ContenutoDocumento doc, String quadro, int indriga, int n_colonna,
			long _imponibile, String _provincia_residenza, int _numeroFigli, double _percentualiCarico, long _addizionale_trattenuta, long _cedolare_Secca) {
		super(d, doc, quadro, indriga);
		
		colonna = Util.formNum(3, n_colonna);
		
		imponibile = _imponibile;
		regione = ComuniProvincia.getRegDaProv(_provincia_residenza);
		numeroFigli = _numeroFigli;
		percentualiCarico = _percentualiCarico;
		addizionale_trattenuta = _addizionale_trattenuta;
		cedolare_secca = _cedolare_Secca;
	}
	
	@Override
	protected void liquidaComponente() {
		// Field code: section, then row and column each passed through Util.formNum(3, ...), then
		// a fixed suffix.
		String codice = quadro + Util.formNum(3, nRiga) + colonna + "00000001";
		
		long calcolato = calcolaAddizionaleRegionale();
		
		if (quadro.equals("RL")) {
			// Example: withheld 300 and computed 246 give 54; withheld 200 gives 0.
			calcolato = Math.max(0, addizionale_trattenuta-calcolato);
		}
		
		inserisciCampo(codice,calcolato);
		
		// The tolerance of 1 absorbs rounding differences between the declared and the computed
		// euro amount.
		if(Math.abs(L(codice)-calcolato)>1)
			DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
		
		
		if (!quadro.equals("RL")) {
		
			// 2.03% is the highest rate in calcolaAddizionaleRegionale, used by regions 04, 05 and
			// 12, so this bounds any region.
			calcolato = Math.round(imponibile*0.0203);
			if(F(codice)>calcolato+1)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),calcolato);
		
		}
	}

	/**
	 * Calcolo addizionale regionale in base alla regione di residenza.
	 * @return l'addizionale calcolata
	 */

	public long calcolaAddizionaleRegionale() {
		long imposta = 0;
		  // Flat rate on the whole amount: imponibile 20000 gives 246.
		  if (
		      regione.equals("02") ||
		      regione.equals("07") ||
		      regione.equals("15") ||
		      regione.equals("17") ||
		      regione.equals("18") ||
		      regione.equals("20") ||
		      regione.equals("21")) {
			imposta = Math.round(imponibile*0.0123);
		
		  } else if (regione.equals("01") ||
		      regione.equals("08") ||
		      regione.equals("16")) {
			imposta = Math.round(imponibile*0.0173);
		  
		  } else if (regione.equals("04") ||
		      regione.equals("05") ||
		      regione.equals("12")) {
			imposta = Math.round(imponibile*0.0203);
		  
		  } else if (regione.equals("03")) {
			  
				// Percentages above 100 per child are cut back before they are used for the
				// deduction.
				if ( percentualiCarico > numeroFigli*100 ) {
					percentualiCarico = numeroFigli*100;
				}
				
				long detrazione=0;
				
				if ( imponibile + cedolare_secca < 70000 ) {
					  detrazione = Math.round (252*percentualiCarico/100);
				}
				if ( imponibile + cedolare_secca > 15000 ) {
					imposta = Math.round(0.0123*imponibile) - detrazione;
					
				}		
				if ( imposta < 0) {
					imposta = 0;
				}
				return imposta;
		    
		  
		  } else 
			  if (regione.equals("06")) {
				  
			    // One rate applies to the whole amount, not by bands: 22000 falls under 1.63% and
			    // gives round(358.6)=359.
			    if (imponibile > 25000) {
			      return imposta = Math.round (0.0173*imponibile);
			      
			    } else if (imponibile > 20000) {
			      return imposta = Math.round (0.0163*imponibile);
			      
			    } else if (imponibile > 15000) {
			      return imposta = Math.round (0.0153*imponibile);
			      
			    } else {
			      return imposta = Math.round (0.0143*imponibile);
			    }
			    
			  } else if (regione.equals("09")) {
			    // Four or more children keep the 1.23% rate whatever the income.
			    if (numeroFigli >= 4) {
			      return imposta = Math.round ( 0.0123*imponibile);
			      
			    } else if (imponibile >= 30000.01 && imponibile <= 30152.64) {
			      return imposta = Math.round ((0.0173*imponibile) - (0.9827*(30152.64-imponibile)));
			      
			    } else if (imponibile > 30000) {
			      return imposta = Math.round (0.0173*imponibile);
			      
			    } else {
			      return imposta = Math.round (0.0123*imponibile);
			    }
			    
			  } else if (regione.equals("10")) {
			    
			    if (imponibile <= 15493.71) {
			      imposta = Math.round (0.0123*imponibile);
			    } else {
			      if (imponibile > 15493.71 && imponibile <= 30987.41) {
			        // Marginal bands: 190.57 is 1.23% of 15493.71, so 20000 gives 190.57 +
			        // 0.0163*4506.29 = 264.
			        imposta = Math.round (190.57 + (0.0163*(imponibile-15493.71)));
			      } else {
			        if (imponibile > 30987.41) {
			          // 443.12 is 190.57 plus 1.63% of the 15493.70 in the middle band.
			          imposta = Math.round (443.12 + (0.0173*(imponibile-30987.41)));
			        }
			      }
			    }
			    return imposta;
			    
			    
			  } else if (regione.equals("11")) {
			    
			    if (imponibile <= 15500) {
			    imposta = Math.round (0.0123*imponibile);
			    } else {
			      if (imponibile > 15500 && imponibile <= 31000) {
			        // 190.65 is 1.23% of 15500, and 427.80 adds 1.53% of the next 15500.
			        imposta = Math.round (190.65 + (0.0153*(imponibile-15500)));
			      } else {
			        if (imponibile > 31000) {
			        imposta = Math.round (427.80 + (0.0173*(imponibile-31000)));
			        }
			      }
			    }
			    return imposta;
			    
			  } else if (regione.equals("13")) {
			    
			    // Whole-amount brackets, as in region 06.
			    if (imponibile > 22000) {
			      return imposta = Math.round ( 0.0173*imponibile);
			      
			    } else if (imponibile > 15000) {
			      return imposta = Math.round (0.0153*imponibile);
			      
			    } else {
			      return imposta = Math.round (0.0123*imponibile);
			    }
			    
			  } else if (regione.equals("14")) {
			    if (imponibile <= 28000) {
			    imposta = Math.round (0.0153*imponibile);
			      
			    } else if (imponibile > 28000) {
			    // 428.40 is 1.53% of 28000, so the tax is continuous at the threshold.
			    imposta = Math.round (428.40 + (0.0173*(imponibile-28000)));
			      
			    }
			    return imposta;
			    
			  } else if (regione.equals("19")) {
			    
			    if (imponibile > 15000) {
			      return imposta = Math.round(0.0143*imponibile);
			      
			    } else {
			      return imposta = Math.round(0.0123*imponibile);
			    }
			    
			  } else {
				  // Region codes not listed produce no surtax.
				  return 0;
			  }
		  // Reached only from the three flat-rate groups; every other branch returns directly.
		  return imposta;
	}//calcolaAddizionaleRegionale
	
}
