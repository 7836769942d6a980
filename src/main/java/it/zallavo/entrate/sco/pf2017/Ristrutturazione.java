/*
 * Validates one row and module of a building-expense entry: the year, period code, code, number of
 * instalments, total amount and order number. Most findings are confirmation-level. Missing values
 * and an excessive total are blocking, at severity 16, or BLOCCANTE_NO_BP when the quadro is RP.
 */
package it.zallavo.entrate.sco.pf2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Ristrutturazione extends Riga
{
	private String anno;
	private String periodo;
	private String codice;
	private String rate;
	private String totaleImporto;
	private String nOrdine;
	
	
	public Ristrutturazione(Trace d, ContenutoDocumento doc, String quadro, int indriga, int indmod) 
	{
		super(d, doc, quadro, indriga, indmod);
		String riga=Util.formNum(3, this.nRiga);
		String mod=Util.formNum(8, nMod);
		this.anno=this.quadro+riga+"001"+mod;
		this.periodo=this.quadro+riga+"002"+mod;
		this.codice=this.quadro+riga+"005"+mod;
		this.rate=this.quadro+riga+"008"+mod;
		this.totaleImporto=this.quadro+riga+"009"+mod;
		// The order number sits in column 011 for RP and in column 010 for any other quadro.
		if (quadro.equals("RP"))
			this.nOrdine=this.quadro+riga+"011"+mod;
		else
			this.nOrdine=this.quadro+riga+"010"+mod;

	}


	
	protected void liquidaComponente() 
	{
		int rcAppoBloK=16;

		if (quadro.equals("RP"))
			rcAppoBloK = d.getInf().BLOCCANTE_NO_BP;
		
		int annoSpesa=I(this.anno);
		int codicePeriodo=I(this.periodo);
 		
		if (annoSpesa==0)
			 DIA(rcAppoBloK,"1016",this.anno,"","");
			
		// Period codes depend on the year: before 2012 the code must be 0, in 2012 it must be 2 or
		// 3, and after 2012 it must be 0 or 4. A missing year counts as before 2012.
		if (annoSpesa<2012 && codicePeriodo!=0)
			 DIA(d.getInf().CONFERMA,"1598",this.anno,"","");		
		
 		if ((annoSpesa==2012) && ((codicePeriodo!=2 && codicePeriodo!=3)))
			DIA(d.getInf().CONFERMA,"1588",this.periodo,"","");		
		
		if(annoSpesa>2012 && (codicePeriodo!=0 && codicePeriodo!=4))
			DIA(d.getInf().CONFERMA,"1594",this.periodo,"","");		
		
		if(I(this.codice)!=0 && annoSpesa==d.getInf().getAnnoRiferimento() )
			DIA(d.getInf().CONFERMA,"1653",this.codice,S(codice),"");
		
		if (L(this.rate)==0){
			 DIA(rcAppoBloK,"1609",this.rate,"","");		
		}
		// Instalments must equal the presentation year minus the expense year. For example, 2017
		// and 2010 require 7.
		if (L(this.rate)!=(d.getInf().getAnnoPresentazione()-annoSpesa))
			DIA(d.getInf().CONFERMA,"1611",this.anno,"","");

		if (L(this.totaleImporto)==0)
		{ 
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",this.totaleImporto,"","");
		}
		// The cap is 48000 for years before 2012 or period code 2, and 96000 otherwise. For
		// example, 2012 with code 3 allows 96000.
		long tetto = 96000;
		if (annoSpesa<2012 || codicePeriodo==2)
				tetto = 48000;
		if (L(this.totaleImporto)> tetto )
		{
			 DIA(rcAppoBloK,"1027", this.totaleImporto,S(totaleImporto),tetto);		
		}
		
		// An order number is required only for expenses in the reference year.
		if (annoSpesa==d.getInf().getAnnoRiferimento() && L(this.nOrdine)==0)
				DIA(d.getInf().CONFERMA,"1016",this.nOrdine,"");
		

	
	}

		
}
