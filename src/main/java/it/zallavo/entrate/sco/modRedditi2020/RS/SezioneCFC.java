/*
 * Validates each row from primaRiga to ultimaRiga in every module up to getNumMaxMod that holds
 * the row, and rebuilds column 010. preliquidaComponente removes column 010 from every row, and
 * liquidaComponente writes it again only when crediti is true. Each row needs columns 002 and 003
 * and may not carry column 005 when column 001 is 1 or 2. With crediti set, columns 006 to 010 are
 * also ruled out when column 001 is 3 or 4, columns 008 and 009 are capped, and column 010 is
 * derived from 006 to 009.
 */
package it.zallavo.entrate.sco.modRedditi2020.RS;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCFC extends Sezione {
      
      /**
       * True unless the six-argument constructor passes false; when false, only the presence and
       * column 005 checks run.
       */
      private boolean crediti;
  	
      protected void liquidaComponente() {
      	double calcolato=0;
      	String modulo;
      	String riga;
      	String codice;
      	for (int indmod=1; indmod<=this.getNumMaxMod(); indmod++) {
      		modulo=Util.formNum(8, indmod);
      		for (int indriga=this.primaRiga; indriga<=ultimaRiga; indriga++) {
      			riga=Util.formNum(3, indriga);
      			if (this.doc.dich.esisteQuadroRigaModello(this.quadro+riga+modulo)) {
      				if (!(this.doc.dich.esisteCampo(this.quadro+riga+"002"+modulo)) 
      						|| (S(this.quadro+riga+"002"+modulo).equals("00000000000"))
      						) {
      					DIA(d.getInf().CONFERMA,"1016",this.quadro+riga+"002"+modulo,"");
      					}
      				if (!(this.doc.dich.esisteCampo(this.quadro+riga+"003"+modulo))) {
      					DIA(d.getInf().CONFERMA,"1016",this.quadro+riga+"003"+modulo,"");
      					}
      				
      				if ((L(this.quadro+riga+"001"+modulo)==1 || L(this.quadro+riga+"001"+modulo)==2)
  					                              && (this.doc.dich.esisteCampo(this.quadro+riga+"005"+modulo))

      					) {
      					DIA(d.getInf().BLOCCANTE_NO_BP,"3645",this.quadro+riga+"005"+modulo,"");
      					} 
      				
      				if (crediti) {
      					// When column 001 is 3 or 4, any of columns 006 to 010 being present
      					// reports 3651 on column 001.
      					if ((L(this.quadro+riga+"001"+modulo)==3 || L(this.quadro+riga+"001"+modulo)==4)
	                              && (this.doc.dich.esisteCampo(this.quadro+riga+"006"+modulo)
	                            		  || this.doc.dich.esisteCampo(this.quadro+riga+"007"+modulo)
	                            		  || this.doc.dich.esisteCampo(this.quadro+riga+"008"+modulo)
	                            		  || this.doc.dich.esisteCampo(this.quadro+riga+"009"+modulo)
	                            		  || this.doc.dich.esisteCampo(this.quadro+riga+"010"+modulo))

						) {
						DIA(d.getInf().BLOCCANTE_NO_BP,"3651",this.quadro+riga+"001"+modulo,"");
						} 
      				
      				// Column 008 may not exceed column 006.
      				codice=this.quadro+riga+"008"+modulo;
      				calcolato=D(this.quadro+riga+"006"+modulo);
  					if (D(codice)>calcolato) {
  						DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
  					    }
  					
  					codice=this.quadro+riga+"009"+modulo;
  					// Example: 006 = 1000, 007 = 200, 008 = 300 cap column 009 at 900; with 009 =
  					// 400, column 010 becomes 500.
  					calcolato=D(this.quadro+riga+"006"+modulo)+D(this.quadro+riga+"007"+modulo)-D(this.quadro+riga+"008"+modulo)+0;  
  					if (D(codice)>calcolato) {
  						DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
  					    }
  					
  				    codice=this.quadro+riga+"010"+modulo;
  					// Reuses the cap from the 009 check, so 010 = 006 + 007 - 008 - 009.
  					calcolato=calcolato-D(this.quadro+riga+"009"+modulo);  					
  					
  					inserisciCampo(codice, calcolato,d.getInf().CONFERMA);
  					// The value read back after the insert is compared with the calculation, and a
  					// difference reports 1018.
  					if (D(codice)!=calcolato) {
  						DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
  					    }
  					}
      				}
      			}
      		}
          }
    
	
    protected void preliquidaComponente() {
    	String riga;
    	for (int indriga=this.primaRiga; indriga<=ultimaRiga; indriga++) {
			riga=Util.formNum(3, indriga);
    	    // Called with quadro, row and column only, without a module part.
    	    doc.dich.eliminaQuadroRigaColonna(this.quadro+riga+"010");
			}
    	}

    	
	
	public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, boolean crediti) {
		// The quadro is fixed to RS for this section.
		super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga);
		this.crediti=crediti;
		}
	
	public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga) {
		// Without the flag, crediti defaults to true.
		this(d,doc,numMaxMod,primaRiga,ultimaRiga,true);
		}
	}
