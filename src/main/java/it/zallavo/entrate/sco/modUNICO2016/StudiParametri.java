package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *  Controlla le caselle degli allegati studi e parametri rispetto alla loro presenza
 */

public class StudiParametri extends Sezione
{
	public StudiParametri(Trace d, ContenutoDocumento doc,String quadro, String casellaStudi, String casellaParametri, boolean studi, boolean parametri, boolean is_integrativa)
	{
		super(d,doc,quadro);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.studi = studi;
		this.parametri= parametri;
		this.is_integrativa=is_integrativa;
	}	

	protected void  liquidaComponente()
	{
		boolean esiste_allegato[] = {studi,parametri};
		String allegato[] = {casellaStudi,casellaParametri};
        
		for(int i=0; i<=1; i++)
		{
            String codice=allegato[i];
            if (d.getInf().ASSISTENZA && is_integrativa)
            {
                // For assistance on an amended return the box is remapped to an "MX" code from its
                // numeric part; codice.substring(1) must parse as an integer.
                codice="MX"+Util.formNum(6,Integer.parseInt(codice.substring(1,codice.length())))+"00000001";
            }// trattamento assistenza
			// A box value of 2 counts as declaring the attachment as present and 3 as absent, so
			// neither is overwritten by the forecast.
			if ((esiste_allegato[i] && L(codice)!=2 ) ) //allegato presente
			{
				inserisciCampo(codice,"1"); // forecast: valorizzare come 1
			}
			if ((!esiste_allegato[i] && L(codice)!=3 )) //allegato assente
			{
				inserisciCampo(codice,"0"); // forecast: valorizzare come 0
			}
			// Values 1 or 2 declare the attachment and 0 or 3 do not; a mismatch with the actual
			// attachment is blocking.
			if ((L(codice)==1 || L(codice)==2) && !esiste_allegato[i]) //allegato studi dichiarato ma assente
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"1329",restituisciCodiceCampo("XX"+codice),S(codice));
			}
			if ((L(codice)==0 || L(codice)==3) && esiste_allegato[i]) //allegato studi presente ma non dichiarato
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"1313",restituisciCodiceCampo("XX"+codice),S(codice));
			}
		}//controllo allegati
	}//liquidaComponente

	//attributi
    private String casellaStudi;
    private String casellaParametri;
	private boolean studi;
	private boolean parametri;
    boolean is_integrativa;
}//studi e parametri
