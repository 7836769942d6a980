/*
 * Checks the rows of this section of the return, up to five rows in each module, and raises
 * diagnostics through DIA. It reads each row's relationship, tax code, months of support, months
 * under three years and percentage cells, and checks each row alone. As it goes it builds running
 * totals: months for row 1, months for F/D rows with "C", months for row 2, and months per
 * repeated tax code held in three parallel vectors. After the loop it checks the foster-children
 * figures from DatiFamiliariAcarico and compares the totals against 12.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

import java.util.Enumeration;
import java.util.Vector;

public class QuadroP extends ControlloQuadro implements Costanti730{
public QuadroP(Trace traccia, ContenutoDocumento doc, Soggetto sogg){
		super(traccia,doc,QuadroContabile.QUADROP,sogg);
	}
	
	
	@Override
	protected void liquidaComponente(){
        int numMesiC =0;
        int numMesiF =0;
        int numeroFamiliari=0;
        int numMaxMod=doc.getMaxModulo(quadro);
        Vector<String> codFisc=new Vector<String>();
        Vector<String> mesi=new Vector<String>();
        Vector<String> mesiMinore=new Vector<String>();
        
        int indiceCF=0;
        int mesiTot=0;
        DatiFrontespizio datiFrontespizio=new DatiFrontespizio(doc);
        String cfSoggetto=datiFrontespizio.getCfSoggetto(soggetto);
        // Row 0, column 3 above zero; for F/D rows this changes the severity used when the tax
        // code is "0".
        boolean presenzaFigliAffido=I(0, 3)>0;
        int mesiCaricoPrimoFiglio=0;
		for(int indmod=1;indmod<=numMaxMod;indmod++){
			String mioModello=Codice.creaModulo(indmod);
			//per ogni riga
			for(int indriga=1; indriga<=5; indriga++){
                String miaRiga=Codice.creaRiga(indriga);
                String quadroRiga=quadro+miaRiga;
				if(datiContabili.esisteQuadroRigaModulo(quadro,indriga,indmod)){
					if(indriga>1) numeroFamiliari++;
					String relazParent =S(indriga,1,indmod).trim();
					String cieffe=S(indriga,4,indmod);
					int mesiCarico=I(indriga,5,indmod);
					int mesiMinore3Anni=I(indriga,6,indmod);
					String percDetrazC=S(quadroRiga+"B07"+mioModello).trim();
					
					if(D(quadroRiga+"A07"+mioModello)!=0 && S(quadroRiga+"B07"+mioModello).equals("C"))
					DIA(d.getInf().BLOCCANTE_NO_BP,"2856",quadroRiga+"   "+mioModello,"","");
					
					if(D(indriga,6,indmod)>D(indriga,5,indmod))
						DIA(d.getInf().BLOCCANTE_NO_BP,"2857",quadroRiga+"   "+mioModello,"","");
					
					if(indriga>1 && D(indriga,5,indmod)==0)
					DIA(d.getInf().CONFERMA,"1016",quadroRiga+"005"+mioModello,"",""); 
					
					// Row 1 of every module adds to this total, so several modules can push it
					// past 12. A row over 12 months is left out.
					if(indriga==1 && mesiCarico<=12)  
						numMesiC+=mesiCarico;//solo prima riga
                    boolean ammesso=false;

					// Column 8 is allowed only for an F or D row with 100 in A07 or "C" in B07.
					// Otherwise error 2649 is raised below.
					if(( D(quadroRiga+"A07"+mioModello)==100 || S(quadroRiga+"B07"+mioModello).equals("C")) && (relazParent.equals("F")|| relazParent.equals("D"))){
						ammesso=true;			 	
					}
					if(D(indriga,8,indmod)!= 0 && !ammesso)
					DIA(d.getInf().BLOCCANTE_NO_BP,"2649",quadroRiga+"008"+mioModello,"","");
					// Adds up row 2 across all modules, checked against 12 (2951) after the loop.
					if(indriga==2)
						mesiCaricoPrimoFiglio=mesiCaricoPrimoFiglio+mesiCarico;
					double percentuale=D(quadroRiga+"A07"+mioModello);
					
					if(percentuale!=0 && percentuale!=50 && percentuale!=100 &&
							 (relazParent.equals("F")|| relazParent.equals("D")))
					     DIA(d.getInf().CONFERMA,"2700",quadroRiga+"A07"+mioModello,String.valueOf(percentuale),"");
					
					
					if((relazParent.equals("F")|| relazParent.equals("D")) && percDetrazC.equals("C") && mesiCarico<=12)
						numMesiF+=mesiCarico;
					
					if(relazParent.equals("0"))
						DIA(d.getInf().BLOCCANTE_NO_BP,"1016",quadroRiga+"001"+mioModello,"","");
					// BLOCCANTE_NO_BP is the default severity; it becomes 4 only for F/D rows when
					// presenzaFigliAffido is set.
					int rc=d.getInf().BLOCCANTE_NO_BP;
					if((relazParent.equals("F")|| relazParent.equals("D")) && presenzaFigliAffido)
						rc=4;
					
					if(cieffe.equals("0"))
						DIA(rc,"1016",quadroRiga+"004"+mioModello,"","");
					
					if(relazParent.equals("A")){
						if(percDetrazC.equals("C"))
						DIA(d.getInf().BLOCCANTE_NO_BP,"2925",quadroRiga+"   "+mioModello,"","");
						if(mesiMinore3Anni!=0)
							DIA(d.getInf().WARNING_CONTROLLI,"2952",quadroRiga+"   "+mioModello,"","");	
					}
					// Birth-year checks run only on a non-numeric tax code that is not "0" and
					// passes controlloCFlegacy.
					if(!cieffe.equals("0") && !Util.isNumericoAssoluto(cieffe) && Util.controlloCFlegacy(cieffe)){
							int annoNascita=getAnnoCf(cieffe);
						if((relazParent.equals("F")||relazParent.equals("D")) && mesiCarico>0){
							int annoNascitaContrib=getAnnoCf(cfSoggetto);
							if(annoNascita<=annoNascitaContrib){
								int err=d.getInf().CONFERMA;
								// If the contributor's tax code maps to 2000 or later but the
								// front page gives a birth year more than 100 years before
								// presentation, the century is in doubt, so severity 4 is used
								// instead of CONFERMA.
								if(annoNascitaContrib>=2000 && datiFrontespizio.getAnnoNascita(soggetto)<d.getInf().getAnnoPresentazione()-100)
									err=4;
						DIA(err,"2112", creaCodiceQuadro(indriga,4, indmod),cieffe,"");
							}
						}
						
						if(mesiMinore3Anni!=0){
							// Months under three are plausible only for births from presentation
							// year minus 4 up to the reference year; outside that range, 2953 is
							// raised.
							int annoInf=d.getInf().getAnnoPresentazione()-4;
                            int annoRiferimento=d.getInf().getAnnoRiferimento();
							if(annoNascita < annoInf || annoNascita > annoRiferimento)
								DIA(d.getInf().CONFERMA,"2953",quadroRiga+"   "+mioModello,"","");
							
							int mesiCf=CF.getMeseInt(cieffe);
								// Caps the months under three by birth year. In the earliest year
								// the cap is the month value; in the reference year it is
								// 12-month+1. With a month of 3 in the reference year, the cap is
								// 12-3+1=10.
								int mesiSup=12;
							if(annoNascita==annoInf)
								mesiSup=mesiCf;
							else if(annoNascita==annoRiferimento)
								mesiSup=12-mesiCf+1;
							if(mesiMinore3Anni>mesiSup)
								DIA(d.getInf().CONFERMA,"2991",quadroRiga+"   "+mioModello,"","");
						}
					}
					
					if(!cieffe.equals("0")){
						// somma i mesi per codice fiscale ripetuto
						Enumeration<String> listaCF=codFisc.elements();
						// Finds whether this tax code was seen in an earlier row or module. The
						// three vectors share indexes, so each append or replace must touch all of
						// them.
						indiceCF=-1;
						String mioCF;
						while(listaCF.hasMoreElements()){
						  mioCF=listaCF.nextElement();
						  if(mioCF.equals(cieffe)){
							indiceCF = codFisc.indexOf(mioCF);
						    break;
						  }
					    } 
						if(indiceCF==-1){	
							codFisc.addElement(cieffe);
							mesi.addElement(String.valueOf(mesiCarico));
							mesiMinore.addElement(String.valueOf(mesiMinore3Anni));
						}
						else {
							  // Replaces the stored string totals with their sums. For example, 6
							  // months plus 8 months for the same code gives 14, which raises 2926
							  // below.
							  mesiTot=Integer.parseInt(mesi.elementAt(indiceCF))+mesiCarico;
							  mesi.removeElementAt(indiceCF);
							  mesi.insertElementAt(""+mesiTot, indiceCF);
							  mesiTot=Integer.parseInt(mesiMinore.elementAt(indiceCF))+mesiMinore3Anni;
							  mesiMinore.removeElementAt(indiceCF);
							  mesiMinore.insertElementAt(""+mesiTot, indiceCF);
						}
					}
				}// fine gestione riga
			}//fine ciclo sulle righe
		}//fine ciclo sui moduli
		DatiFamiliariAcarico fac=new DatiFamiliariAcarico(doc,quadro,true);
		int numerofigliAffido=I(fac.campoFigliAffidoDichiarati());
		// The declared foster count may not exceed the child rows, and must lie within the bounds
		// held in elements 0 and 1 of restituisciNumeroFigliAffido.
		if(numerofigliAffido>fac.restituisciNumeroRighiFigli())
			DIA(d.getInf().CONFERMA,"2702",quadro+"000001"+Codice.creaModulo(1),String.valueOf(numerofigliAffido),"");
		
		int []figliAffido = fac.restituisciNumeroFigliAffido();

		if(numerofigliAffido<figliAffido[0])
			DIA(d.getInf().CONFERMA,"1240",fac.campoFigliAffidoDichiarati(),"","");

		if(numerofigliAffido>figliAffido[1])
			DIA(d.getInf().CONFERMA,"1241",fac.campoFigliAffidoDichiarati(),"","");

		// When field 000002 of module 1 is positive, children with a tax code plus foster children
		// must total at least 4.
		if(D(quadro+"000002"+Codice.creaModulo(1))>0)
			if(fac.restituisciNumeroFigliConCF()+numerofigliAffido<4)
				DIA(d.getInf().CONFERMA,"2703",quadro+"000002"+Codice.creaModulo(1),S(quadro+"000002"+Codice.creaModulo(1)),"");

		for(indiceCF = 0; indiceCF<codFisc.size();indiceCF++){
			mesiTot= Integer.parseInt(mesi.elementAt(indiceCF));
			if(mesiTot>12)
			DIA(d.getInf().CONFERMA,"2926",quadro,codFisc.elementAt(indiceCF),""); 
			
			mesiTot= Integer.parseInt(mesiMinore.elementAt(indiceCF));
			if(mesiTot>12)
				DIA(d.getInf().CONFERMA,"2930",quadro,codFisc.elementAt(indiceCF),""); 
		}
		if(numMesiC>12)DIA(d.getInf().CONFERMA,"2928",quadro,String.valueOf(numMesiC),"");
		if(numMesiF>12)DIA(d.getInf().WARNING_CONTROLLI,"2927",quadro,String.valueOf(numMesiF),"");
		// The combined check runs only when neither total is over 12 by itself, so one case never
		// raises both 2928/2927 and 2929.
		if(numMesiC<=12 && numMesiF<=12 && (numMesiC+numMesiF)>12)
			DIA(d.getInf().WARNING_CONTROLLI,"2929",quadro,numMesiC+String.valueOf(numMesiF),"");
		
		
		if(mesiCaricoPrimoFiglio>12)
			DIA(d.getInf().WARNING_CONTROLLI,"2951",quadro,String.valueOf(mesiCaricoPrimoFiglio),"");
	}
	
	private int getAnnoCf(final String cieffe)
	{
		// Characters 6 and 7 of the tax code must be digits, or parseInt throws. With a
		// presentation year of 2021, "05" gives 2005 and "85" gives 1985, and "21" gives 1921.
		int annoNascita = Integer.parseInt(cieffe.substring(6, 8));

		if (annoNascita < d.getInf().getAnnoPresentazione() - 2000 && annoNascita >= 0)
			return annoNascita + 2000;
		else
			return annoNascita + 1900;

	}
}
