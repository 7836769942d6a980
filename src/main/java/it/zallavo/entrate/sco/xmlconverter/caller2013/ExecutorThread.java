/*
 * Worker loop that takes nodes from the head of a ListaItem and passes each to
 * ConverterThread.processItem, swallowing exceptions. setLista and setConv must be called before
 * start. When the list empties, it waits five seconds and stops itself if the list is still empty.
 */
package it.zallavo.entrate.sco.xmlconverter.caller2013;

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

	@Override
	public void run() {
		while(true){
			Node n=(Node)lista.getInTesta();
			try {
				conv.processItem(n);
				// coda vuota: attende e, se resta vuota, termina
				if(lista.size()==0){
					sleep(5000L);
					if(lista.size()==0){
						System.out.println("STOP");
						this.stop();
					}
				}
			} catch (Exception e) {
			}
		}
	}

}
