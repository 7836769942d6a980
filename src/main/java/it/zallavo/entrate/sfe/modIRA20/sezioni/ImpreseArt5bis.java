package it.zallavo.entrate.sfe.modIRA20.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.SezioneProduzione;

public class ImpreseArt5bis extends SezioneProduzione {
	public ImpreseArt5bis(Trace d,ContenutoDocumento doc,String quadro,int primaRiga,int ultimaRiga)    {
		super(d,doc, quadro,primaRiga,ultimaRiga);
	}
	protected void liquidaComponente()   {
		
		// 4606
		String codiceRicaviArt85 = this.quadro + "001" + "001" + "00000001";
		long maggioriRicavi = this.L(this.quadro+"000" + "001" + "00000001");
		long ricaviArt85 = this.L(codiceRicaviArt85);
		if (maggioriRicavi!=0 && this.doc.esisteSezione(this.quadro,this.primaRiga,this.ultimaRiga) && ricaviArt85 < maggioriRicavi)
			this.DIA(this.d.getInf().CONFERMA,"4606",codiceRicaviArt85,this.S(codiceRicaviArt85),maggioriRicavi);

		// Any quadro other than IQ or IP writes 0 as the production value.
		long valoreProduzione=0;
		
		//Quadro IQ - Rigo IQ004 col2 - IQ010 col4 - IQ011 col1
		if(this.quadro.equals("IQ"))
			valoreProduzione=this.L(this.quadro+"004002"+"00000001") - this.L(this.quadro+"010004"+"00000001") -
			this.L(this.quadro+"011001"+"00000001");
			
		//Quadro IP - Rigo IP004 col1 - IP010 col3 - IP011 col1
		if(this.quadro.equals("IP"))
			valoreProduzione=this.L(this.quadro+"004001"+"00000001") - this.L(this.quadro+"010003"+"00000001") -
				this.L(this.quadro+"011001"+"00000001");
		
		// The computed value is inserted before rule 1018 reads the field back. The check
		// therefore fires only if the insertion leaves a different stored value.
		this.inserisciCampo(this.quadro+"012001"+"00000001", valoreProduzione);
		
		
		/**
		 * 1018 La base imponibile di Rigo X12 col. 1 deve essere uguale al valore della produzione calcolato sopra.
		 */
		
		if(this.L(this.quadro+"012001"+"00000001")!=valoreProduzione)
			this.DIA(this.d.getInf().BLOCCANTE_NO_BP,"1018",this.quadro+"012001"+"00000001",
					this.S(this.quadro+"012001"+"00000001"), valoreProduzione);
		
	}
}
