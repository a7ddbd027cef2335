/*
 * Simple holder that pairs one contact's display name with a phone number, both public and
 * mutable.
 */
package com.example.examda.module.own.bean;

public class ContactItem {
	 public String name;
	 public String phone;
	 
	 public ContactItem(String name,String phone){
		 this.name = name;
		 this.phone = phone;		 
	 }
}
