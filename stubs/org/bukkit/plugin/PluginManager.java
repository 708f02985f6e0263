// Bukkit stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager
{
	private Listener listener;

	public void registerEvents(Listener listener, JavaPlugin plugin)
	{
		// Keeps only the latest listener; Bukkit registers every one.
		this.listener = listener;
	}

	public void callEvent(Object event) throws Exception
	{
		for(Method method : listener.getClass().getMethods())
		{
			if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
			{
				method.invoke(listener, event);
			}
		}
	}
}
