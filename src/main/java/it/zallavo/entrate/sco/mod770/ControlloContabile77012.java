/*
 * Checks the data of the subject in charge of the accounting check and, with the second
 * constructor, of the president. Each constructor stores the fields and sets a signature field to
 * "0" when its owner's data is empty. It marks the section as not addable when every field is
 * empty. liquidaComponente then raises diagnostics for each block that has at least one filled
 * field, and sets that block's signature field to "1".
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Implementazione di <<Sezione>>: controlla i dati del soggetto incaricato del
 * controllo contabile e, se presente, del presidente, tramite
 * <<liquidaComponente>>.
 */
public class ControlloContabile77012 extends Sezione
{
// variabili
	private String CF;
	private String tipo_soggetto;
	private String firma;
	
	private String firma_pres;
	private String CF_pres;
/**
 * ControlloContabile77012 costruttore completo
 * @param d
 * @param doc
 * @param quadro
 * @param CF
 * @param tipo_soggetto
 * @param firma
 */
	public ControlloContabile77012(Trace d,ContenutoDocumento doc,String quadro,String CF,String tipo_soggetto,String firma)
	{
		super(d,doc,quadro);
		this.CF=CF;
		this.tipo_soggetto=tipo_soggetto;
		this.firma=firma;
		// Empty president values let a section built without a president pass through the same
		// liquidaComponente checks.
		this.firma_pres="";
		this.CF_pres="";
		
		if(S(CF).length()==0 && L(tipo_soggetto)==0)
		{
			inserisciCampo(firma,"0");
		}
		if(S(CF).length()==0 && L(tipo_soggetto)==0 && L(firma)==0)
		{
			// The section is not to be added when none of the three fields holds a value.
			isAggiungibile=false;
		}
	}
/**
 * ControlloContabile77012 costruttore completo
 * @param d
 * @param doc
 * @param quadro
 * @param CF
 * @param tipo_soggetto
 * @param firma
 * @param CF_pres
 * @param firma_pres
 */
	public ControlloContabile77012(Trace d,ContenutoDocumento doc,String quadro,String CF,String tipo_soggetto,String firma,String CF_pres,String firma_pres)
	{
		super(d,doc,quadro);
		this.CF=CF;
		this.tipo_soggetto=tipo_soggetto;
		this.firma=firma;
		this.CF_pres=CF_pres;
		
		this.firma_pres=firma_pres;
		
		if(S(CF).length()==0 && L(tipo_soggetto)==0)
		{
			inserisciCampo(firma,"0");
		}
		if(S(CF_pres).length()==0 )
		{
			inserisciCampo(firma_pres,"0");
		}
		// Here all five fields must be empty, so a lone president entry keeps the section addable.
		if(S(CF).length()==0 && L(tipo_soggetto)==0 && L(firma)==0 && S(CF_pres).length()==0 &&  L(firma_pres)==0)
		{
			isAggiungibile=false;
		}
	}
/**
 * liquidaComponente Esegue il controllo
 */
	@Override
	protected void liquidaComponente()
	{
		String codice;
		
		// The checks run only when at least one of the three fields is filled, so an empty block
		// gives no diagnostic.
		if(S(CF).length()!=0 || L(tipo_soggetto)!=0 || L(firma)!=0)
	    { 
			codice=CF;
		    // An empty code gives blocking message 1014. A non-empty code whose length is not 16,
		    // for example 11 characters, gives only confirmation message 1312.
		    if(S(codice).length()==0)										// CF
		    { 				DIA(d.getInf().BLOCCANTE_NO_BP,"1014",restituisciCodiceCampo("XX"+codice),"");
		    }
		    else
		    { if(S(codice).length()!=16)
		      { 			DIA(d.getInf().CONFERMA,"1312",restituisciCodiceCampo("XX"+codice),S(codice));
		      }
		    }
		    codice=tipo_soggetto;
			if(L(codice)==0)
		    {				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
		    }
			codice=firma;
			// The field is set to "1" before the test, so it is written even when message 1016
			// follows.
			inserisciCampo(firma,"1");							// firma
			if(L(codice)==0)
		    {				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
		    }
		}
		
		// The president block is checked on its own, with the same codes as the first block.
		if( !((S(CF_pres).length()==0 && L(firma_pres)==0)))
		{
			if(S(CF_pres).length()!=0 || L(firma_pres)!=0)
		    { 
				codice=CF_pres;
			    if(S(codice).length()==0)										// CF
			    { 				DIA(d.getInf().BLOCCANTE_NO_BP,"1014",restituisciCodiceCampo("XX"+codice),"");
			    }
			    else
			    { if(S(codice).length()!=16)
			      { 			DIA(d.getInf().CONFERMA,"1312",restituisciCodiceCampo("XX"+codice),S(codice));
			      }
			    }
			    
				codice=firma_pres;
				inserisciCampo(firma_pres,"1");							// firma
				if(L(codice)==0)
			    {				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"");
			    }
			}
		}
	}
}
