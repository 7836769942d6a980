/*
 * Checks or corrects the supplementary pension deduction declared in five consecutive rows of a
 * quadro starting at primaRiga. The constructor precomputes the module-1 cell keys and the
 * reference income, which is total income minus the main-home deduction, floored at 0.
 * liquidaComponente picks one of two paths depending on total income and the dependant flag. Both
 * paths cap the deduction at 5165 and pass the remaining allowance row by row through
 * liquidaDeducibilita. For quadro RP that method writes the expected values with inserisciCampo;
 * otherwise it reports differences with controllaUguaglianza. When the quadro is not a 730 and
 * ASSISTENZA is set, a 1701 message may also be raised.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

	public class PrevidenzaComplementare extends Sezione {
		private long redditoComplessivo=0;
		private long redditoDiRiferimento=0;
		private int soggetto_fiscalmente_carico=0;
		String deducibilita_ordinaria_esclusi,
			   deducibilita_ordinaria_non_esclusi,
		       lavoratori_prima_occupazione_esclusi,
		       lavoratori_prima_occupazione_non_esclusi,
		       fondi_squilibrio_finanziario_esclusi,
			   fondi_squilibrio_finanziario_non_esclusi,
			   familiari_esclusi,
			   familiari_non_esclusi,
			   pubblici_esclusi,
			   pubblici_quota_TFR,
			   pubblici_non_esclusi;
		boolean is730 = true;
		String quadroC;
		int prima_riga_sezI;
		int ultima_riga_sezI;
		boolean LSUconcorre=false; 
		int rigaLavoroStraordinario;
	    
	    public PrevidenzaComplementare(Trace d,
									   ContenutoDocumento doc,
									   String quadro,
									   int primaRiga,
									   long _redditoComplessivo,
									   long _deduzione_abitazione_principale,
									   String _quadroC,
									   int _prima_riga_sezI, 
						               int _ultima_riga_sezI, 
						               boolean _LSUconcorre,
						               int _rigaLavoroStraordinario
						               		) {
		    // Delegates with soggetto_fiscalmente_carico set to 1.
		    this(d,doc,quadro,primaRiga,_redditoComplessivo,_deduzione_abitazione_principale,1, _quadroC, _prima_riga_sezI, _ultima_riga_sezI, _LSUconcorre, _rigaLavoroStraordinario);
		}

	    public PrevidenzaComplementare(Trace d,
											   ContenutoDocumento doc,
											   String quadro,
											   int primaRiga,
											   long _redditoComplessivo,
											   long _deduzione_abitazione_principale,
											   int _soggetto_fiscalmente_carico,
											   String _quadroC,
											   int _prima_riga_sezI, 
								               int _ultima_riga_sezI, 
								               boolean _LSUconcorre,
											   int _rigaLavoroStraordinario) {
	        super(d,doc,quadro);
	        this.primaRiga=primaRiga;
			// The section always spans five rows, primaRiga through primaRiga+4.
			ultimaRiga=primaRiga+4;
			redditoComplessivo=_redditoComplessivo;
			redditoDiRiferimento=_redditoComplessivo-
								 _deduzione_abitazione_principale;
			// For example, income 10000 with a home deduction of 12000 gives a reference income of
			// 0.
			if (redditoDiRiferimento<0) redditoDiRiferimento=0;
			soggetto_fiscalmente_carico=_soggetto_fiscalmente_carico; 
			// All keys point at module 1. In each row, column 001 holds the excluded amount and
			// column 002 the non-excluded one. Row primaRiga+4 is different: 001 is the excluded
			// amount, 002 the TFR quota and 003 the non-excluded amount.
			deducibilita_ordinaria_esclusi=
								quadro+Util.formNum(3,primaRiga)+"001"+
									   "00000001";
			deducibilita_ordinaria_non_esclusi=
								quadro+Util.formNum(3,primaRiga)+"002"+
									   "00000001";
			lavoratori_prima_occupazione_esclusi=
								quadro+Util.formNum(3,primaRiga+1)+"001"+
								       "00000001";
			lavoratori_prima_occupazione_non_esclusi=
								quadro+Util.formNum(3,primaRiga+1)+"002"+
			    	                   "00000001";
		    fondi_squilibrio_finanziario_esclusi=
				    			quadro+Util.formNum(3,primaRiga+2)+"001"+
				    			       "00000001";
		    fondi_squilibrio_finanziario_non_esclusi=
				    			quadro+Util.formNum(3,primaRiga+2)+"002"+
				    	    			  "00000001";
		    familiari_esclusi=
			    			quadro+Util.formNum(3,primaRiga+3)+"001"+
			    			       "00000001";
		    familiari_non_esclusi=
			    			quadro+Util.formNum(3,primaRiga+3)+"002"+
			    	    			  "00000001";
		    pubblici_esclusi=
			    			quadro+Util.formNum(3,primaRiga+4)+"001"+
			    			       "00000001";
		    pubblici_quota_TFR=
			    			quadro+Util.formNum(3,primaRiga+4)+"002"+
			    	    			  "00000001";
		    pubblici_non_esclusi=
			    			quadro+Util.formNum(3,primaRiga+4)+"003"+
			    	    			  "00000001";
		    // is730 decides whether mismatches are corrected with inserisciCampo (quadro RP) or
		    // compared with controllaUguaglianza.
		    if(quadro.equals("RP")) is730=false;
		    
		    quadroC = _quadroC;
		    prima_riga_sezI= _prima_riga_sezI;
		    ultima_riga_sezI = _ultima_riga_sezI;
		    LSUconcorre = _LSUconcorre;
		    rigaLavoroStraordinario = _rigaLavoroStraordinario;
	    }

	    protected void liquidaComponente() {
	        // With the flag at 1, income 2841 takes the dependant path and 2842 takes the ordinary
	        // path.
	        if ((redditoComplessivo<=2841) &&
	        	(soggetto_fiscalmente_carico==1))
	           liquidaFiscalmenteCarico();
	        else
	           liquidaFiscalmenteNonCarico();
	    }

	    private long calcolaRedditiLavoroDipendente() {	    	
	    	
	    	long lavDip=0; 
	    	for(int indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadroC);indmod++) {
				String modello=Util.formNum(8,indmod);
				for(int indriga=prima_riga_sezI; indriga<=ultima_riga_sezI; indriga++) {
					String riga=Util.formNum(3, indriga);
						if (L(quadroC+riga+"001"+modello)==2) {
							lavDip+=L(quadroC+riga+"003"+modello);
						} 
						else if(L(quadroC+riga+"001"+modello)==3 && LSUconcorre) {
							lavDip+=L(quadroC+riga+"003"+modello); 
						}
				}
				
			}
	    	
	    	String rigaLS = Util.formNum(3,rigaLavoroStraordinario);
	    	// The overtime row is read only in module 1. Column 004 equal to 1 adds column 002.
	    	// Column 005 equal to 1 also applies LavoroStraordinario: it subtracts the
	    	// substitute-tax amount when column 002 is at most 3000, and otherwise adds the
	    	// ordinary-tax amount. Both adjustments can apply together.
	    	if(doc.dich.esisteQuadroRigaModello(quadroC+rigaLS+
					   "00000001"))
	    	{
			if(L(quadroC+rigaLS+"004"+"00000001")==1) {
		        lavDip+=L(quadroC+rigaLS+"002"+"00000001");
			}
			if(L(quadroC+rigaLS+"005"+"00000001")==1)
			{
				LavoroStraordinario ls= new LavoroStraordinario(d,doc,quadroC,rigaLavoroStraordinario,false);
				ls.calcolaImposta();
				if (L(quadroC+rigaLS+"002"+"00000001")<=3000) {
					lavDip-= ls.getImportoTassazioneSostitutiva();
				}
				else {
					lavDip+= ls.getImportoTassazioneOrdinaria();
					
				}
			}
	    	}
	    	return lavDip;
	    }
	    

	    private void liquidaFiscalmenteNonCarico() {
			long reddito_lav_dip=calcolaRedditiLavoroDipendente();
			// For example, employment income 20000 and TFR quota 3000 give min(20000, 6000) =
			// 6000; with 1000 excluded, R1 is 5000.
			long R1=Math.min(reddito_lav_dip,2*L(pubblici_quota_TFR));
			R1-=L(pubblici_esclusi);
			if (R1<0) R1=0;
			long R2=redditoComplessivo-reddito_lav_dip;
			if(R2<0) R2=0;
			long limiteRedditualeComplessivo=R1+R2;
			// A is what remains of 5165 after the excluded public amount. B is 12% of total
			// income, rounded, minus that amount; for example, 30000 gives 3600 - 1000 = 2600. The
			// public maximum is the smallest of A, B, the income limit and the declared
			// non-excluded public amount.
			long A=5165-L(pubblici_esclusi);
			if(A<0) A=0;
			long B=Math.round(redditoComplessivo*0.12)-
							  L(pubblici_esclusi);
			if(B<0) B=0;
			long deduzioneMassimaDipPubblici=
					Math.min(Math.min(A,B),
							 Math.min(limiteRedditualeComplessivo,
									  L(pubblici_non_esclusi)));

			// Every excluded amount, plus the non-excluded amount of the funds row, is taken off
			// the 5165 ceiling, and the result is floored at 0.
			long deduzione_fruibile_1=
					5165-L(deducibilita_ordinaria_esclusi)-
							  L(lavoratori_prima_occupazione_esclusi)-
							  L(fondi_squilibrio_finanziario_esclusi)-
							  L(fondi_squilibrio_finanziario_non_esclusi)-
							  L(familiari_esclusi)-
							  L(pubblici_esclusi);
			if(deduzione_fruibile_1<0) deduzione_fruibile_1=0;
			long deduzione_richiesta=L(deducibilita_ordinaria_non_esclusi)+
					  L(lavoratori_prima_occupazione_non_esclusi)+
					  L(familiari_non_esclusi)+
					  deduzioneMassimaDipPubblici;
			// When the request fits, the computed public maximum is stored, and a CONFERMA
			// comparison follows if the field still differs.
			if(deduzione_richiesta<=deduzione_fruibile_1) {
				     inserisciCampo(pubblici_non_esclusi,deduzioneMassimaDipPubblici);
					 if(L(pubblici_non_esclusi)!=deduzioneMassimaDipPubblici)
						 controllaUguaglianza(pubblici_non_esclusi,
											  deduzioneMassimaDipPubblici,
											  d.getInf().CONFERMA);
			}
			else {
				// The remaining allowance returned by the cascade is not used on this path.
				liquidaDeducibilita(deduzione_fruibile_1);
				if(!is730 && d.getInf().ASSISTENZA)
				{
					  String codice, colonna="002";
					  // Scans the rows in order and skips the funds row. It uses column 002, or
					  // 003 on the last row, and raises 1701 on the first non-zero field with the
					  // requested and available amounts.
					  for(int i=primaRiga;i<=ultimaRiga;i++)
					  {
						  if(i==primaRiga+2) continue;
						  if(i==ultimaRiga) colonna="003";
						  codice=quadro+Util.formNum(3,i)+colonna+"00000001";
						  if(L(codice)!=0)
						  {
							  DIA(d.getInf().CONFERMA,
									 	"1701",
										codice,
										String.valueOf(deduzione_richiesta),
										deduzione_fruibile_1); 
							  break;
						  }
					  }	
				}
			}
	    }

	    /**
	     * Subtracts the declared non-excluded amounts in this order: first employment, ordinary,
	     * family, public. While the remainder stays positive it moves on. Once a row exhausts it,
	     * that row's field is expected to equal the allowance that was left. For example, 3000
	     * minus 1000 leaves 2000, and an ordinary amount of 2500 then leaves nothing, so that
	     * field must be 2000. Returns the allowance left before the public row.
	     */
	    private long liquidaDeducibilita(long deduzione_fruibile_1) {
	         long calcolato=deduzione_fruibile_1-L(lavoratori_prima_occupazione_non_esclusi);
	         long deduzione_fruibile_2;
	         if (calcolato>0) deduzione_fruibile_2=calcolato;
	         else {
	             deduzione_fruibile_2=0;
	             if (is730) {
					if(L(lavoratori_prima_occupazione_non_esclusi)!=deduzione_fruibile_1)
						controllaUguaglianza(lavoratori_prima_occupazione_non_esclusi,
											 deduzione_fruibile_1,
											 d.getInf().CONFERMA);
	             }
	             else
					inserisciCampo(lavoratori_prima_occupazione_non_esclusi,
								   deduzione_fruibile_1);
	         }
	         calcolato=deduzione_fruibile_2-L(deducibilita_ordinaria_non_esclusi);
	         long deduzione_fruibile_3;
	         if (calcolato>0) deduzione_fruibile_3=calcolato;
	         else {
	             deduzione_fruibile_3=0;
	             if (is730) {
	               if(L(deducibilita_ordinaria_non_esclusi)!=deduzione_fruibile_2)
	               	   controllaUguaglianza(deducibilita_ordinaria_non_esclusi,
	               	                        deduzione_fruibile_2,
											d.getInf().CONFERMA);
	             }
	             else
             		inserisciCampo(deducibilita_ordinaria_non_esclusi,
                            	   deduzione_fruibile_2);
	         }
	         calcolato=deduzione_fruibile_3-L(familiari_non_esclusi);
	         long deduzione_fruibile_4;
	         if (calcolato>0) deduzione_fruibile_4=calcolato;
	         else {
	             deduzione_fruibile_4=0;
	             if (is730) {
					if(L(familiari_non_esclusi)!=deduzione_fruibile_3)
	         	      controllaUguaglianza(familiari_non_esclusi,
	         	                           deduzione_fruibile_3,
									       d.getInf().CONFERMA);
	             }
	             else
               		inserisciCampo(familiari_non_esclusi,
                              	   deduzione_fruibile_3);
	         }
	         // The public row is only checked; no further remainder is computed from it.
	         calcolato=deduzione_fruibile_4-L(pubblici_non_esclusi);
	         if (calcolato<=0) {
	           if (is730) {
					if(L(pubblici_non_esclusi)!=deduzione_fruibile_4)
	         	      controllaUguaglianza(pubblici_non_esclusi,
	         	                           deduzione_fruibile_4,
									       d.getInf().CONFERMA);
	           }
	           else
            		inserisciCampo(pubblici_non_esclusi,
                                   deduzione_fruibile_4);
		 }
	     return deduzione_fruibile_4;

	    }

	    private void liquidaFiscalmenteCarico() {
			long deduzione_richiesta;
			long deduzione_spettante_A;
			long deduzione_spettante_B;
			long deduzione_fruibile_1;
			long deduzione_fruibile_4;
			long D;
			// Unlike the ordinary path, this ceiling does not subtract the excluded public amount.
			long tetto_massimo=
						5165-L(deducibilita_ordinaria_esclusi)-
							  L(lavoratori_prima_occupazione_esclusi)-
							  L(fondi_squilibrio_finanziario_esclusi)-
							  L(fondi_squilibrio_finanziario_non_esclusi)-
							  L(familiari_esclusi);
			if(tetto_massimo<0)
				tetto_massimo=0;
			// The request leaves out the family amount, and the funds non-excluded amount is added
			// afterwards in deduzione_spettante_B. The result is capped at the reference income.
			deduzione_richiesta=L(deducibilita_ordinaria_non_esclusi)+
								L(lavoratori_prima_occupazione_non_esclusi)+
								L(pubblici_non_esclusi);
			deduzione_spettante_A=Math.min(tetto_massimo,deduzione_richiesta);
			deduzione_spettante_B=deduzione_spettante_A+L(fondi_squilibrio_finanziario_non_esclusi);
			deduzione_fruibile_1=Math.min(deduzione_spettante_B,redditoDiRiferimento);
			deduzione_fruibile_4=liquidaDeducibilita(deduzione_fruibile_1);
			D=Math.min(deduzione_fruibile_4-redditoDiRiferimento,5165L);
			if (D<0) D=0;
			if(!is730 && d.getInf().ASSISTENZA)
			{
				// Totals every amount except the funds non-excluded one. If the total is at most
				// 5165 the method returns without a message; otherwise 1701 reports the total
				// against 5165 on the first non-zero non-excluded field.
				long calcolato= 
					L(deducibilita_ordinaria_esclusi)+L(deducibilita_ordinaria_non_esclusi)
					+L(lavoratori_prima_occupazione_esclusi)+L(lavoratori_prima_occupazione_non_esclusi)
					+L(fondi_squilibrio_finanziario_esclusi)+L(familiari_esclusi)+L(familiari_non_esclusi)
					+L(pubblici_esclusi)+L(pubblici_non_esclusi);
				
		    		if(calcolato<=5165) return;
		    		    	 
				  String codice, colonna="002";
				  for(int i=primaRiga;i<=ultimaRiga;i++)
				  {
					  if(i==primaRiga+2) continue;
					  if(i==ultimaRiga) colonna="003";
					  codice=quadro+Util.formNum(3,i)+colonna+"00000001";
					  if(L(codice)!=0)
					  {
						  DIA(d.getInf().CONFERMA,
							 "1701",
							codice,
							String.valueOf(calcolato),
							5165L); 
						  break;
					  }
				  }	       
			}
	    }
	}
