/*
 * Names the two ad networks and maps each one to the other; alternate and counterpart give the
 * same answer for both constants.
 */
package com.elverix.onelifequest.android;

enum AdProvider
{
	MobFox,
	Chartboost;
	
	public AdProvider alternate()
	{
		switch(this)
		{
		case MobFox:
			return Chartboost;
			
		case Chartboost:
			return MobFox;
			
		}
		
		return null;
	}
	
	public AdProvider counterpart()
	{
		switch(this)
		{
		case MobFox:
			return Chartboost;
			
		case Chartboost:
			return MobFox;
			
		}
		
		return null;
	}
}
