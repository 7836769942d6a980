/*
 * Worker that repeatedly takes the head of the shared ListaItem and hands it to
 * ConverterThread.processItem; when the list is then empty, it waits five seconds and stops itself
 * if the list is still empty. setLista and setConv must both be called before start.
 */
package it.zallavo.entrate.sco.xmlconverter.caller;

import org.w3c.dom.Node;

public class ExecutorThread extends Thread {

	private ListaItem lista=null;
	private ConverterThread conv=null;
	
	public ListaItem getLista() {
		return lista;
	}
	public void setLista(ListaItem lista) {
		this.lista = lista;
	}
	public ConverterThread getConv() {
		return conv;
	}
	public void setConv(ConverterThread conv) {
		this.conv = conv;
	}

	public void run()
	{
		Node n=null;
		//E' infinito e termina in base allo stato della lista
		while(true)
		{
			n=(Node)lista.getInTesta();
			try 
			{
				conv.processItem(n);
				if(lista.size()==0)
				{
					this.sleep(5000);
					if(lista.size()==0)
						{
							System.out.println("STOP");
							this.stop();
						}
				}
			} catch (Exception e) 
			{
			}
		}
	}
}
