/*
 * Checks the data block of a company involved in an operation, for one module. The constructor
 * lays out field codes from quadro, primaRiga and the section number. The layout depends on the
 * section and, for section 3, on whether the model name starts with U50. liquidaComponente appends
 * the module number and raises 1016 for required fields that are missing, but only when the
 * section was marked present at construction.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieDatiSocieta extends Sezione
{
	/** Campi associati a una codice fiscale di una società */
	String codice_fiscale;
	String utilizzo;
	String denominazione;
	String codiceAttivita;
	String anno;
	String quotaPatrimonioNetto;
	
	protected int sezione;
	protected long moduloCorrente;
	
	boolean sezPresente = false;
	
	public OpStraordinarieDatiSocieta(Trace d,ContenutoDocumento doc,String quadro,long numMod, int primaRiga,int sezione)
	{
		// Delegating with sezPresente false means an object built this way computes its codes but
		// liquidaComponente checks nothing.
		this(d, doc, quadro  ,numMod,primaRiga,sezione,false);
	}
	
	public OpStraordinarieDatiSocieta(Trace d,ContenutoDocumento doc,String quadro,long numMod, int primaRiga,int sezione,boolean sezPresente)
	{
		super(d,doc,quadro,numMod,primaRiga,sezione);
		moduloCorrente = numMod;
		// Section 1 has a usage box in column 001, which pushes tax code and name one column
		// right; other sections leave utilizzo null.
		if(sezione == 1)
		{
			utilizzo = quadro + Util.formNum(3,primaRiga) + "001";	
			codice_fiscale = quadro + Util.formNum(3,primaRiga) + "002";
			denominazione = quadro + Util.formNum(3,primaRiga) + "003";
		}else
		{
			codice_fiscale = quadro + Util.formNum(3,primaRiga) + "001";
			denominazione = quadro + Util.formNum(3,primaRiga)+ "002";
		}
		int r = 2;
		// Activity code and year sit two rows below primaRiga, or one for section 3 of a U50
		// model. The net-worth quota is the row after. Example: primaRiga 20 in that case gives
		// row 21 and row 22.
		if (d.getInf().getNomeModello().startsWith("U50") && sezione==3) r=1;
		codiceAttivita = quadro + Util.formNum(3,primaRiga+r) + "001";
		anno = quadro + Util.formNum(3,primaRiga+r) + "003";
		quotaPatrimonioNetto = quadro + Util.formNum(3,primaRiga+r+1) + "001";
		this.sezPresente = sezPresente;
		this.sezione = sezione;
	}
	protected void liquidaComponente()
	{
		String codice;

		String modulo = Util.formNum(8,moduloCorrente);
		String codice_fiscaleCompleto = codice_fiscale + modulo;
		if(sezPresente)
		{
			codice = utilizzo + modulo;
			// sezione == 1 is tested first, so outside section 1 the null-based utilizzo code is
			// never looked up.
			if(sezione == 1 && !doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

			codice = denominazione + modulo;
			// Only section 2 requires the name, while activity code and year below are required in
			// every section.
			if(	sezione == 2 && !doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

			codice = codiceAttivita	+ modulo;
			if(!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");

			codice = anno + modulo;
			if(!doc.dich.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
		}
	}
}
