/*
 * Validates the RO quadro one module at a time, using checks inherited from Quadro. Besides the
 * required-field checks, a row holding any data must also have column 007 or 008. When both are
 * absent, diagnostic 5640 is raised at CONFERMA severity on that row's 007 field.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * <p> Title: QuadroRO </p>
 */
public class QuadroRO extends Quadro

 {

	/**
	 * For each RO module checks rows 1 to 8: A02 and B02 are required when the row has data.
	 */
	protected void liquidaComponente()
		             {
		              String nMod,nRiga;
		              // Modules run from 1 to getNumMaxMod(). With no modules the body never runs.
		              for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		              {    
		                   nMod=Util.formNum(8,indmod);
		                 for (int indriga=1;indriga<9;indriga++)
		                 {
		                	 // Row 5 of module 2 yields codes such as "RO005A02" followed by the
		                	 // 8-digit module suffix.
		                	 nRiga=Util.formNum(3,indriga);
		                	 controllaCampoObbligatorioSePresenteDatoNelRigo("RO"+nRiga+"A02",
                                                                             "RO"+nRiga,nMod);
		                	 controllaCampoObbligatorioSePresenteDatoNelRigo("RO"+nRiga+"B02",
                                                                             "RO"+nRiga,nMod);
		                	 // con dati nel rigo deve essere presente il campo 007 o il campo 008
		                     if (isPresenteDatoNelRigo("RO"+nRiga,nMod) && 
		                    	 !doc.dich.esisteCampo("RO"+nRiga+"007"+nMod) &&  
		                    	 !doc.dich.esisteCampo("RO"+nRiga+"008"+nMod) )
		                    	DIA(((InfUnico)d.getInf()).CONFERMA,"5640","RO"+nRiga+"007"+nMod,"","");   
		                 }
		              }
		              
		          }
		 
    public QuadroRO(Trace trace,ContenutoDocumento m,String quadroDaLiquidare)
		             {
		                // The quadro code is always "RO", whatever quadroDaLiquidare holds.
		                super(trace,m,"RO",quadroDaLiquidare);
		             }

             
  }
